/*
 * Pairs a result with an error object so one LiveData value can carry either outcome; the version
 * view model sets one side and passes null for the other.
 */
package com.valdevan.common.utils.version;

public class DataWrapper<T> {
    private T data;
    private ErrorObject errorObject;
    public DataWrapper(T data, ErrorObject errorObject) {
        this.data = data;
        this.errorObject = errorObject;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ErrorObject getErrorObject() {
        return errorObject;
    }

    public void setErrorObject(ErrorObject errorObject) {
        this.errorObject = errorObject;
    }
}
