/*
 * Holds a camera's address, location and name as strings, filled in by JSON deserialization.
 */
package com.valdevan.common.bean;

/**
 * 地块摄像头, MassifDetails1.massifVideos 的元素
 * {"address":"string","location":"string","name":"string"}
 */
public class MassifCameraListBean {

    private String address;
    private String location;
    private String name;
}
