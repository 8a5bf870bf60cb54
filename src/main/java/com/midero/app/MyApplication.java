/*
 * Keeps a static reference to the running Application, set in onCreate, plus a list of opened
 * activities that each screen adds itself to. getInstance returns null before onCreate runs.
 */
package com.midero.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;

    // 已打开的界面
    private List<Activity> activityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }
}
