/*
 * One base as parsed from the server, read through getters only; TokenBean carries a list of these
 * for the signed-in user.
 */
package com.valdevan.common.bean;

/**
 * 基地
 */
public class BaseBean {

    private String id;
    private String name;
    /**
     * 用户在该基地的类型: 1-厂长 2-组长 0-其他
     */
    private int userType;
    private int massifTotal;//地块数
    /**
     * Area arrives as text, not a number, so callers must parse it before doing any arithmetic
     * with it.
     */
    private String area;//面积(亩)
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUserType() {
        return userType;
    }

    public int getMassifTotal() {
        return massifTotal;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
