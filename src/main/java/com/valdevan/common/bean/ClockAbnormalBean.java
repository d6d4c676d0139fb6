/*
 * One attendance anomaly, filled in by deserialization. It is Serializable, so it can be put into
 * an Intent or Bundle extra and passed between screens.
 */
package com.valdevan.common.bean;

import java.io.Serializable;

/**
 * 考勤异常, NewSignStatusBean.abnormalVOS 的元素
 * abnormalCatalog : 0
 * abnormalName : string
 * abnormalTime : 2019-09-04T07:41:13Z
 * comment : string
 */
public class ClockAbnormalBean implements Serializable {

    private int abnormalCatalog;
    private String abnormalName;
    /**
     * The timestamp is kept as the raw string from the server; nothing in this class parses it.
     */
    private String abnormalTime;
    private String comment;

    public int getAbnormalCatalog() {
        return abnormalCatalog;
    }

    public String getAbnormalName() {
        return abnormalName;
    }

    public String getAbnormalTime() {
        return abnormalTime;
    }

    public String getComment() {
        return comment;
    }
}
