package com.valdevan.common.config;

/**
 * 运行时的共享值
 */
public class Values {

    /**
     * 监控接口的令牌, 由 MonitorHeaderInterceptor 放进 jwtauthorization 请求头; 为空时不带
     */
    public static String monitorToken;
}
