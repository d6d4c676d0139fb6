package com.valdevan.common.utils.skin.attr.base;

/**
 * One skinnable attribute of a view ("background", "textColor" or "src") and the resource it
 * takes its value from.
 */
public class DynamicAttr {
    public String attrName;
    public int refResId;

    public DynamicAttr(String attrName, int refResId) {
        this.attrName = attrName;
        this.refResId = refResId;
    }
}
