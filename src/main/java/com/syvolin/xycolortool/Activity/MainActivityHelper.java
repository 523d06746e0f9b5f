/*
 * Holds one stateless static helper that switches a BottomNavigationView to labelled mode and
 * turns off horizontal item translation.
 */
package com.syvolin.xycolortool.Activity;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

public class MainActivityHelper {

    //所有标签常显示，选中时不位移
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
