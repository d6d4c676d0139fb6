package com.valdevan.common.utils.skin;

/**
 * A screen attached to SkinManager; onThemeUpdate reapplies the skin to it.
 */
public interface ISkinUpdate {
    void onThemeUpdate();
}
