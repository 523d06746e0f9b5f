/*
 * Application subclass that, when the process starts, stores itself and its application context in
 * static fields. It then initialises the YYSDK and the colour database helper. It also keeps a
 * list of live activities, which BaseActivity fills and empties. That list lets exit finish every
 * tracked screen before killing the process.
 */
package com.syvolin.xycolortool.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.brabevel.yyviewsdklibrary.YYSDK;
import com.syvolin.xycolortool.Bean.SQL.ColorBeanSqlUtil;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    /**
     * Null until onCreate runs, so getInstance and getContext must only be called once the
     * application has been created.
     */
    private static MyApp mInstance;
    private static Context mContext;
    // BaseActivity adds each activity when it is created and removes it when it is destroyed.
    private List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();
        YYSDK.getInstance().init(this);
        ColorBeanSqlUtil.getInstance().initDbHelp(this);
    }

    public static MyApp getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    //关闭所有界面并结束进程
    public void exit() {
        // Loops over a copy, so a removeActivity call during finishing cannot change the list
        // while it is being walked.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        // Emptied here as well, because the destroy callbacks that would remove each entry may not
        // run before the process is killed.
        mActivityList.clear();
        Process.killProcess(Process.myPid());
    }
}
