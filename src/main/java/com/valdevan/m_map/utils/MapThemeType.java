/*
 * The two scale-bar text and status-bar font modes that setMapTheme applies.
 */
package com.valdevan.m_map.utils;

public enum MapThemeType {
    DARK,       // 黑暗主题
    LIGHT,      // 明亮主题
}
