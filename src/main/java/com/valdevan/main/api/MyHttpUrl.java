package com.valdevan.main.api;

/**
 * 项目中所有请求的URL
 */
public class MyHttpUrl {
    /**
     * 消息
     */
    public static final String MESSAGE_LIST = "executor/message/list";


    /**
     * 汇报坐标地址
     */
    public static final String LOCATION_ADD = "raise/location/add";


}
