/*
 * Wraps one message string fixed at construction, with no setter.
 */
package com.valdevan.common.utils.version;

/**
 * 版本检查失败的说明
 */
public class ErrorObject {

    private String message;

    public ErrorObject(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
