/*
 * A device record whose battery, state and usage-time fields are numeric and whose other fields
 * are text, all filled in by JSON deserialization.
 */
package com.valdevan.common.bean;

/**
 * 地块设备, MassifDetails1.massifDeviceVOS 的元素
 * {"batteryQuantity":0,"location":"string","model":"string","name":"string","state":1,"usageTime":0}
 */
public class MassifDeviceBean {

    private int batteryQuantity;
    private String location;
    private String model;
    private String name;
    private int state;
    private int usageTime;
}
