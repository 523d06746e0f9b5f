/*
 * Pushes a view's content down by the system status bar height so it clears the bar.
 */
package com.syvolin.xycolortool.Util;

import android.app.Activity;
import android.view.View;

public class StateBarUtil {

    //顶部留出状态栏的高度
    public static void setPadding(Activity activity, View view) {
        int height = 0;
        // Looks up the framework dimension by name; a result of 0 means it was not found, so
        // height stays 0 and the padding is unchanged.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = activity.getResources().getDimensionPixelSize(id);
        }
        // Adds to the existing top padding, so calling this twice on one view doubles the offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
