/*
 * getDrawable goes through ContextCompat, which makes the right platform call for the running API
 * level; an unknown resource id throws.
 */
package com.valdevan.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 文件和资源工具
 */
public class MyFileUtils {

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
