/*
 * Callback pair that receives either the parsed data or an ApiException.
 */
package com.valdevan.common.http;

//回调
public interface DataCall<T> {
    void success(T data);

    void fail(ApiException exception);

}
