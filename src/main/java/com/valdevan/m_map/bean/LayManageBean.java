/*
 * A plain mutable holder for a map layer type and the two flags KMBJShow and KMSXShow, with no
 * checks. The flags start false and the layer type null until a setter runs.
 */
package com.valdevan.m_map.bean;

import com.valdevan.m_map.utils.MapLayerType;

public class LayManageBean {
    private MapLayerType mapLayerType;

    private boolean KMBJShow;

    private boolean KMSXShow;

    public MapLayerType getMapLayerType() {
        return mapLayerType;
    }

    public void setMapLayerType(MapLayerType mapLayerType) {
        this.mapLayerType = mapLayerType;
    }

    public boolean isKMBJShow() {
        return KMBJShow;
    }

    public void setKMBJShow(boolean KMBJShow) {
        this.KMBJShow = KMBJShow;
    }

    public boolean isKMSXShow() {
        return KMSXShow;
    }

    public void setKMSXShow(boolean KMSXShow) {
        this.KMSXShow = KMSXShow;
    }
}
