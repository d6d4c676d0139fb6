package com.valdevan.common.utils.skin.utils;

import android.util.TypedValue;

import com.blankj.utilcode.util.Utils;

/**
 * Values of the current skin, read from the app's theme.
 */
public class SkinResourcesUtils {

    private SkinResourcesUtils() {
    }

    /**
     * The theme's colorPrimaryDark, or -1 when the theme gives no colour for it.
     */
    public static int getColorPrimaryDark() {
        TypedValue value = new TypedValue();
        if (Utils.getApp().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return -1;
    }
}
