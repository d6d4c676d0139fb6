/*
 * Declares the Retrofit form-encoded POST that sends an API key and an app key to the
 * version-check endpoint.
 */
package com.valdevan.common.utils.version;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
        @FormUrlEncoded
        @POST("/apiv2/app/check")
        Call<AppVersionInfoEntity> getAppVersion(@Field("_api_key") String API_KEY, @Field("appKey") String APP_KEY);
}
