/*
 * OkHttp interceptor that adds the current Values.monitorToken as a jwtauthorization header on
 * each request, replacing any header of that name already set. When the token is null or empty,
 * the request passes through unchanged.
 */
package com.valdevan.common.http;

import com.valdevan.common.config.Values;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 定义拦截器加token
 */
public class MonitorHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (Values.monitorToken != null && !Values.monitorToken.isEmpty()) {
            return chain.proceed(request.newBuilder()
                    .header("jwtauthorization", Values.monitorToken)
                    .build());
        } else {
            return chain.proceed(request);
        }
    }
}
