/*
 * A plain id-and-name record, filled in by deserialization and exposed through getters only.
 */
package com.valdevan.common.bean;

/**
 * 专家信息, 由 UserUtils 整体保存和读取
 */
public class ExpertDetailBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
