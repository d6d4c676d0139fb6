package com.valdevan.common.utils.skin;

/**
 * Settings of the skin.
 */
public class SkinConfig {

    /**
     * The screens set their status bar with ImmersionBar in initView, so the skin must not recolour
     * it afterwards.
     */
    private static final boolean CAN_CHANGE_STATUS_COLOR = false;

    private SkinConfig() {
    }

    public static boolean isCanChangeStatusColor() {
        return CAN_CHANGE_STATUS_COLOR;
    }
}
