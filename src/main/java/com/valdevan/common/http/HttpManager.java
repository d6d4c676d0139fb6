/*
 * Hands out Retrofit service interfaces. A lazily built singleton owns two OkHttp clients that
 * share the same timeouts. create picks a base address and a client from the request type, then
 * builds a new Retrofit on each call with Gson conversion and the RxJava2 call adapter, so the
 * service methods can return RxJava types.
 */
package com.valdevan.common.http;

import com.valdevan.common.base.BaseViewModel;
import com.valdevan.common.config.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理: 按请求类型给出 Retrofit 接口实例
 */
public class HttpManager {

    /**
     * volatile is required for the double-checked locking in instance(): without it, another
     * thread could see the reference before the constructor's fields are fully published.
     */
    private static volatile HttpManager instance;

    private final OkHttpClient mClient;
    /**
     * 监控接口的请求头带 jwtauthorization
     */
    private final OkHttpClient mMonitorClient;

    private HttpManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // newBuilder shares the first client's connection pool and dispatcher and copies its
        // timeouts; only the header interceptor is added.
        mMonitorClient = mClient.newBuilder()
                .addInterceptor(new MonitorHeaderInterceptor())
                .build();
    }

    public static HttpManager instance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 地址在每次创建时读取, 改了 Constant 里的地址之后创建的接口就用新地址
     *
     * @param requestType BaseViewModel.REQUEST_TYPE_DEFAULT / _UPLOAD / _MONITOR, 其他值按默认
     */
    public <T> T create(int requestType, Class<T> api) {
        String baseUrl;
        OkHttpClient client = mClient;
        // Example: REQUEST_TYPE_MONITOR gives MONITOR_URL with the intercepting client, and
        // REQUEST_TYPE_UPLOAD gives UPLOAD_URL with the plain client.
        switch (requestType) {
            case BaseViewModel.REQUEST_TYPE_UPLOAD:
                baseUrl = Constant.UPLOAD_URL;
                break;
            case BaseViewModel.REQUEST_TYPE_MONITOR:
                baseUrl = Constant.MONITOR_URL;
                client = mMonitorClient;
                break;
            default:
                baseUrl = Constant.BASE_URL;
                break;
        }
        // Retrofit's baseUrl throws IllegalArgumentException when the address's path does not end
        // in "/", so the addresses in Constant must keep their trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(api);
    }
}
