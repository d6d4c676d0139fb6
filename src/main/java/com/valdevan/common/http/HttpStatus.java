package com.valdevan.common.http;

/**
 * 请求的状态码 如果有返回码和错误信息也可以放在这里
 */
public enum HttpStatus {
    /**
     * 加载中
     */
    LOADING,
    /**
     * 网络连接失败
     */
    NETWORK_ERROR,
    /**
     * 加载失败
     */
    ERROR,
    /**
     * 数据为空
     */
    EMPTY,
    /**
     * 加载成功
     */
    SUCCESS,



}
