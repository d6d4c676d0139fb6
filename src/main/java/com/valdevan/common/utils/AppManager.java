package com.valdevan.common.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Activity 管理, 交给 utilcode 的 ActivityUtils (它已跟踪所有 Activity)
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 当前栈顶的 Activity, 没有时为 null
     */
    public Activity currentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public void finishAllActivity() {
        ActivityUtils.finishAllActivities();
    }
}
