/*
 * data is typed as Object, so callers must check or cast it before using it as text.
 */
package com.valdevan.common.bean;

/**
 * 请求出错时的返回体, data 为字符串说明
 */
public class HttpErrorBean {

    private String msg;
    private Object data;

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
