package com.valdevan.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.valdevan.common.config.AppConfig;

/**
 * Application named by the manifest. Sets up what the screens rely on from the first one on:
 * utilcode's Utils (Utils.getApp, SPUtils, ActivityUtils) and ARouter, which throws until init.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        if (AppConfig.IS_DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }
}
