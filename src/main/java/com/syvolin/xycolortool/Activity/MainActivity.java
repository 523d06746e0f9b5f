/*
 * Hosts four color-tool screens behind a bottom navigation bar, swapping one fragment at a time
 * into the main frame layout. onCreate binds the views, then setMenu builds each fragment once and
 * wires the bar so each menu item replaces the frame's content with its fragment; selecting the
 * color-get item at the end shows that screen first. When DataUtil reports a first run, a
 * background task clears that stored flag so later launches skip this step.
 */
package com.syvolin.xycolortool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.syvolin.xycolortool.AD.MyApp;
import com.syvolin.xycolortool.Fragment.AboutFragment;
import com.syvolin.xycolortool.Fragment.ColorCardFragment;
import com.syvolin.xycolortool.Fragment.ColorGetFragment;
import com.syvolin.xycolortool.Fragment.ColorLineFragment;
import com.syvolin.xycolortool.R;
import com.syvolin.xycolortool.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

public class MainActivity extends BaseActivity {

    FrameLayout mIdMainFramelayout;
    BottomNavigationView mNavigation;
    private static final String TAG = MainActivity.class.getSimpleName();
    private Intent mIntent;
    private ColorGetFragment mColorGetFragment;
    private ColorCardFragment mColorCardFragment;
    private ColorLineFragment mColorLineFragment;
    private AboutFragment mAboutFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run before setMenu, which uses mNavigation and would otherwise hit a null
        // field.
        initView();
        setMenu();
        if(DataUtil.getFirstData(MyApp.getContext())){
            initFirstData();
        }

    }

    private void initFirstData() {
        // The first-run flag is written off the main thread; clearing it is the only work this
        // runnable does.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {


                DataUtil.setFirstData(MyApp.getContext(),false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setMenu() {

        // Each fragment is built once here and reused, so switching tabs puts the same instance
        // back rather than a fresh one.
        mColorGetFragment = new ColorGetFragment(this);
        mColorCardFragment = new ColorCardFragment(this);
        mColorLineFragment = new ColorLineFragment(this);
         mAboutFragment = new AboutFragment(this);
        MainActivityHelper.disableShiftMode(mNavigation);

        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // An id not listed here changes nothing, yet true is still returned, so the bar
                // still marks the item as selected.
                switch (item.getItemId()){
                    case R.id.id_menu_card:
                        // commitAllowingStateLoss lets the swap go through even after the activity
                        // has saved its state, at the cost of that change not being restored.
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,mColorCardFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_get:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,mColorGetFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_line:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,mColorLineFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_user:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,mAboutFragment).commitAllowingStateLoss();
                        break;
                }

                return true;
            }
        });

        // This comes after the listener is set so that the selection fires it and the color-get
        // fragment appears on launch.
        mNavigation.setSelectedItemId(R.id.id_menu_get);
    }

    private void initView() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }

}
