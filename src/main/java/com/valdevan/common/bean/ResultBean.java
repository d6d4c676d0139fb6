/*
 * Generic envelope: Gson fills data as the type T that the Retrofit interface declares, alongside
 * the status code and the message.
 */
package com.valdevan.common.bean;

/**
 * 接口返回的统一外层: code、msg 和 data
 */
public class ResultBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
