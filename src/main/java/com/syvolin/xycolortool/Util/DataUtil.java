/*
 * Keeps a first-launch flag in the private SharedPreferences file "data"; reads return true until
 * setFirstData stores a value.
 */
package com.syvolin.xycolortool.Util;

import android.content.Context;

public class DataUtil {

    private static final String NAME = "data";
    private static final String FIRST = "first";

    //是否第一次启动
    public static boolean getFirstData(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(FIRST, true);
    }

    public static void setFirstData(Context context, boolean first) {
        // apply updates the in-memory value at once, so an immediate getFirstData sees it, while
        // the write to disk happens in the background.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(FIRST, first).apply();
    }
}
