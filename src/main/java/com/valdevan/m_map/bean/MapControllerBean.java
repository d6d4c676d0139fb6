/*
 * Wraps one MapControllerClickType, given at construction and replaceable through setType; null is
 * accepted without checks.
 */
package com.valdevan.m_map.bean;

import com.valdevan.m_map.utils.MapControllerClickType;

public class MapControllerBean {

    MapControllerClickType type;

    public MapControllerBean(MapControllerClickType type) {
        this.type = type;
    }

    public MapControllerClickType getType() {
        return type;
    }

    public void setType(MapControllerClickType type) {
        this.type = type;
    }

}
