/*
 * Header strings in Retrofit annotation form that mark request and response bodies as JSON.
 */
package com.valdevan.common.http;

public class HttpConstant {

    //请求头
    public static final String REQUEST_JSON_TYPE = "Content-Type: application/json";

    public static final String REQUEST_JSON_ACCEPT = "Accept: application/json";

}
