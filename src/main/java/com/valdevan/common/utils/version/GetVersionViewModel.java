/*
 * Fetches the app's latest version info asynchronously and publishes the outcome through LiveData
 * for observers. getAppVersion builds a Retrofit client with Gson conversion, picks debug or
 * release keys from the build flag, and enqueues the ApiService call. The callback wraps a
 * zero-code body as data, a non-zero code as an ErrorObject holding the server message, and a
 * transport failure as a fixed error text. The errorMsg field is written by the callback and read
 * through its getter.
 */
package com.valdevan.common.utils.version;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valdevan.common.config.AppConfig;
import com.valdevan.common.config.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetVersionViewModel extends AndroidViewModel {
    private MutableLiveData<DataWrapper<AppVersionInfoEntity>> getVersionMutableLiveData = new MutableLiveData<>();
    private String errorMsg;

    public GetVersionViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<AppVersionInfoEntity>> getVersionMutableLiveData() {
        return getVersionMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 获取应用最新版本信息
     */
    public void getAppVersion() {
        //1.创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                //设置网络请求的Url地址
                .baseUrl(Constant.PGY_VERSION_CHECK_URL)
                //设置数据解析器
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final ApiService apiService = retrofit.create(ApiService.class);

        // AppConfig.IS_DEBUG selects both keys together, so a request never pairs one build's API
        // key with the other build's app key.
        Call<AppVersionInfoEntity> call= apiService.getAppVersion(AppConfig.IS_DEBUG?Constant.PGY_API_KEY_DEBUG:Constant.PGY_API_KEY_RELEASE, AppConfig.IS_DEBUG?Constant.PGY_APP_KEY_DEBUG:Constant.PGY_APP_KEY_RELEASE);
        call.enqueue(new Callback<AppVersionInfoEntity>() {
            @Override
            public void onResponse(Call<AppVersionInfoEntity> call, Response<AppVersionInfoEntity> response) {
                // A null body, which Retrofit gives for non-2xx replies, posts nothing, so
                // observers get no update in that case.
                if (response.body() != null) {
                    // errorMsg keeps the last failing message; a later successful check does not
                    // reset it.
                    if (response.body().getCode()!=0){
                        errorMsg = response.body().getMessage();
                    }
                    AppVersionInfoEntity entity = response.body();
                    if (entity != null && entity.getCode() == 0) {
                        getVersionMutableLiveData.setValue(new DataWrapper<AppVersionInfoEntity>(entity, null));

                    } else {
                        getVersionMutableLiveData.setValue(new DataWrapper<AppVersionInfoEntity>(null, new ErrorObject(errorMsg)));
                    }
                }
            }

            // Network and conversion failures arrive here, and the error carries a fixed text
            // rather than the throwable's message.
            @Override
            public void onFailure(Call<AppVersionInfoEntity> call, Throwable t) {
                //请求失败
                getVersionMutableLiveData.setValue(new DataWrapper<AppVersionInfoEntity>(null, new ErrorObject(" request fault")));
            }
        });
    }
}
