package com.syvolin.xycolortool.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.syvolin.xycolortool.AD.MyApp;
import com.syvolin.xycolortool.Fragment.AboutFragment;
import com.syvolin.xycolortool.Fragment.ColorCardFragment;
import com.syvolin.xycolortool.Fragment.ColorGetFragment;
import com.syvolin.xycolortool.Fragment.ColorLineFragment;
import com.syvolin.xycolortool.R;
import com.syvolin.xycolortool.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsGetTabWithFixedLabelsAndClearsFirstRunFlag() throws Exception {
        assertTrue(DataUtil.getFisrtData(MyApp.getContext()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(R.id.id_menu_get, navigation.getSelectedItemId());
        assertTrue(current(activity) instanceof ColorGetFragment);
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, navigation.getLabelVisibilityMode());
        assertFalse(navigation.isItemHorizontalTranslationEnabled());
        for (int i = 0; i < 100 && DataUtil.getFisrtData(MyApp.getContext()); i++) {
            Thread.sleep(20);
        }
        assertFalse(DataUtil.getFisrtData(MyApp.getContext()));
    }

    @Test
    public void eachTabPutsItsOwnFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        int[] ids = {R.id.id_menu_card, R.id.id_menu_line, R.id.id_menu_user, R.id.id_menu_get};
        Class<?>[] fragments = {ColorCardFragment.class, ColorLineFragment.class, AboutFragment.class, ColorGetFragment.class};
        for (int i = 0; i < ids.length; i++) {
            navigation.setSelectedItemId(ids[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], current(activity).getClass());
            assertTrue(current(activity).getView().isShown());
        }
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }
}
