/*
 * Two values named like the KMBJ and KMSX border visibility flags.
 */
package com.valdevan.m_map.utils;

public enum MapLayerShow {
    KM_BJ,
    KM_SX
}
