package com.valdevan.m_map.utils;

/**
 * These are list positions passed to getOverlays().add(index, ...), so each must not exceed the
 * overlay count at insert time.
 */
public class MapLayerOrder {
    /**
     * Where switchLayerTile inserts the label tiles, below both borders.
     */
    public static final int LABEL = 0;          // 标签图层
    public static final int SX_BORDER = 1;
    public static final int BJ_BORDER = 2;
}
