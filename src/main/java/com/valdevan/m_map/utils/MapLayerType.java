/*
 * Base map choices that switchLayerTile handles; NONE only applies the light theme.
 */
package com.valdevan.m_map.utils;

public enum MapLayerType {
    SATELLITE,      // 卫星图
    VECTOR,         // 矢量图
    OPEN_TODO,
    USA_SAT,        // 美国卫星图
    NONE
}
