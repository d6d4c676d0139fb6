/*
 * Opens the screen that ARouter has registered under a path, with no extras.
 */
package com.valdevan.common.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由跳转
 */
public class ARouterUtils {

    public static void pushName(String path) {
        ARouter.getInstance().build(path).navigation();
    }
}
