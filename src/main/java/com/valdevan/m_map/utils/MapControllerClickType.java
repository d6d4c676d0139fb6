/*
 * Identifies which map control was tapped; onControllerClick turns each value into an action.
 */
package com.valdevan.m_map.utils;

public enum MapControllerClickType {
    USER,
    LAYER,
    MASSIF,
    STATISTIC,
    DETAIL,
    INFO,
    BUSINESS,
    BUILD,
    ZOOM_IN,
    ZOOM_OUT,
    MY_LOCATION,
    NONE
}
