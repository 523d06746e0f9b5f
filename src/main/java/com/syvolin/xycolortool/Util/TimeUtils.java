/*
 * Produces increasing string IDs from the clock, guarded by synchronized static state.
 */
package com.syvolin.xycolortool.Util;

public class TimeUtils {

    private static long mLastID;

    //以当前时间生成ID，同一毫秒内多次调用也各不相同
    public static synchronized String createID() {
        // Example: two calls in millisecond 1000 return "1000" and then "1001".
        mLastID = Math.max(System.currentTimeMillis(), mLastID + 1);
        return String.valueOf(mLastID);
    }
}
