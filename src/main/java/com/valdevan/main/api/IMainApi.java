/*
 * Retrofit endpoints for the main module: a POST that sends a JSON body reporting the current
 * location, and a GET for the message list, each returning an RxJava Observable of ResultBean.
 */
package com.valdevan.main.api;

import com.valdevan.common.bean.MsgHomeBean;
import com.valdevan.common.bean.ResultBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IMainApi {

    /**
     *汇报坐标地址
     */
    @Headers({"Content-Type: application/json"})
    @POST(MyHttpUrl.LOCATION_ADD)
    Observable<ResultBean<Object>> reportCurLocation(@Body RequestBody body);
    /**
     * 消息列表
     */
    @GET(MyHttpUrl.MESSAGE_LIST)
    Observable<ResultBean<List<MsgHomeBean>>> messageList();

}
