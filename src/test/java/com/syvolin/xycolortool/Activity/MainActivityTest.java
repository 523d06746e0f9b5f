/*
 * Robolectric tests of the main screen: the first-launch state, tab switching, and fragments
 * rebuilt with their no-argument constructors. Each test builds MainActivity through setup, which
 * runs the whole create-start-resume path, before looking up views and the current fragment. Where
 * needed, the tests drain the main looper so that tab transactions are applied before assertions.
 */
package com.syvolin.xycolortool.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syvolin.xycolortool.AD.MyApp;
import com.syvolin.xycolortool.Bean.SQL.ColorBean;
import com.syvolin.xycolortool.Bean.SQL.ColorBeanSqlUtil;
import com.syvolin.xycolortool.Fragment.AboutFragment;
import com.syvolin.xycolortool.Fragment.ColorCardFragment;
import com.syvolin.xycolortool.Fragment.ColorGetFragment;
import com.syvolin.xycolortool.Fragment.ColorLineFragment;
import com.syvolin.xycolortool.R;
import com.syvolin.xycolortool.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsGetTabWithFixedLabelsAndClearsFirstRunFlag() throws Exception {
        // Read before the activity exists, because starting it is what clears the flag.
        assertTrue(DataUtil.getFirstData(MyApp.getContext()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(R.id.id_menu_get, navigation.getSelectedItemId());
        assertTrue(current(activity) instanceof ColorGetFragment);
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, navigation.getLabelVisibilityMode());
        assertFalse(navigation.isItemHorizontalTranslationEnabled());
        // Polls up to 100 times at 20 ms, about two seconds, because the flag may be cleared after
        // setup returns; the loop stops as soon as the flag reads false.
        for (int i = 0; i < 100 && DataUtil.getFirstData(MyApp.getContext()); i++) {
            Thread.sleep(20);
        }
        assertFalse(DataUtil.getFirstData(MyApp.getContext()));
    }

    @Test
    public void eachTabPutsItsOwnFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // These parallel arrays pair each menu id with its fragment class, and the get tab comes
        // last so the loop ends on the starting fragment again.
        int[] ids = {R.id.id_menu_card, R.id.id_menu_line, R.id.id_menu_user, R.id.id_menu_get};
        Class<?>[] fragments = {ColorCardFragment.class, ColorLineFragment.class, AboutFragment.class, ColorGetFragment.class};
        // Kept so that each step can compare the current fragment with the original get fragment
        // and with its bus registration.
        Fragment get = current(activity);
        for (int i = 0; i < ids.length; i++) {
            navigation.setSelectedItemId(ids[i]);
            // Idling the main looper runs the fragment transaction posted by the tab change before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], current(activity).getClass());
            assertTrue(current(activity).getView().isShown());
            // Only the shown get tab listens for saved colours.
            assertEquals(current(activity) == get, EventBus.getDefault().isRegistered(get));
        }
    }

    // The system makes a fragment again with its no-argument constructor after rotation.
    @Test
    public void tabsMadeAgainWithoutContextStillShowTheirRows() throws Exception {
        // One saved colour ensures the list-based tabs have a row 0 to render.
        ColorBeanSqlUtil.getInstance().add(new ColorBean(null, "#111111", "#111111", "1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Class<?> type : new Class<?>[]{ColorGetFragment.class, ColorCardFragment.class, ColorLineFragment.class, AboutFragment.class}) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.id_main_framelayout, (Fragment) type.newInstance()).commitNow();
            View version = activity.findViewById(R.id.id_version);
            AdapterView<?> list = activity.findViewById(R.id.id_listview);
            // Only the about tab has a version view, whose text must end with the version name;
            // each other tab must build its first list row without returning null.
            assertTrue(version != null ? ((TextView) version).getText().toString().endsWith("1.0.0")
                    : list.getAdapter().getView(0, null, list) != null);
        }
    }

    /**
     * Finds whichever fragment currently fills the main container.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }
}
