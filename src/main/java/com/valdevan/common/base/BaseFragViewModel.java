/*
 * Fragment ViewModel base that observes a lifecycle and handles network calls. The constructor
 * reflects its type argument R and asks HttpManager for a request object unless R is Void.
 * LiveData fields carry request status, popup visibility and popup text to the fragment. finish,
 * forResult and fragDataShare stay null until init supplies them. request() runs an Observable off
 * the main thread and turns each emission into a DataCall success or failure. pushNamed navigates
 * through ARouter.
 */
package com.valdevan.common.base;

import android.os.Bundle;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.valdevan.common.bean.ResultBean;
import com.valdevan.common.http.ApiException;
import com.valdevan.common.http.DataCall;
import com.valdevan.common.http.HttpManager;
import com.valdevan.common.http.HttpStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import retrofit2.HttpException;

/**
 * 基类
 * 包含所有Fragment的ViewModel都需要的字段，初始化的时候就通过HttpManager把iRequest实例化了
 */

public class BaseFragViewModel<R> implements LifecycleObserver {

    public static final int REQUEST_TYPE_DEFAULT = 0;                                //默认请求类型
    public static final int RESPONSE_TYPE_DEFAULT = 0;                               //默认响应类型
    public static final int RESPONSE_TYPE_SDK_BD = 100;                             //sdk响应类型

    /**
     * Null when R is Void; otherwise it is built by HttpManager for getRequestType().
     */
    protected R iRequest;

    public MutableLiveData<HttpStatus> requestStatus = new MutableLiveData<>();     //请求的基本状态
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();              //loading弹框
    public MutableLiveData<String> loadingText = new MutableLiveData<>();              //loading文字提示
    /**
     * Supplied by init; finish() must not be called before init.
     */
    public MutableLiveData<Void> finish;                                            //Fragment退出
    public MutableLiveData<Void> forResult;
    public MutableLiveData<Message> fragDataShare;
    protected HashMap<String, Object> paramsMap = new HashMap<>();
    public void init(
            final MutableLiveData<Void> finish,
            final MutableLiveData<Void> forResult,
            final MutableLiveData<Message> fragDataShare
    ) {
        LogUtils.i("init");
        this.finish = finish;
        this.forResult = forResult;
        this.fragDataShare = fragDataShare;
    }

    public BaseFragViewModel() {
        // Runs during construction, before subclass field initializers, so an override of
        // getRequestType must not depend on subclass fields.
        Class<R> tClass = getTClass();
        // Using Void as R opts out of creating a request object.
        if (!tClass.equals(Void.class)) {
            iRequest = HttpManager.instance().create(getRequestType(), tClass);
        }
    }

    /**
     * 监听生命周期
     * 一般默认处于一个loading请求状态，根据需求改变
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void create() {
        LogUtils.i("Frag-VM create");
        // Each ON_CREATE resets the page to its loading state with the popup hidden; setValue
        // requires the main thread.
        requestStatus.setValue(HttpStatus.LOADING);
        loading.setValue(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void start() {
        LogUtils.i("Frag-VM start");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void resume() {
        LogUtils.i("Frag-VM resume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void pause() {
        LogUtils.i("Frag-VM pause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void stop() {
        LogUtils.i("Frag-VM stop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void destroy() {
        LogUtils.i("Frag-VM destroy");
    }

    /**
     * finish一个Fragment
     */
    public void finish() {
        // Posts null; the observer closes the page whatever the value.
        finish.setValue(null);
    }

    /**
     * 获取泛型参数R的Class
     */
    @SuppressWarnings("unchecked")
    private Class<R> getTClass() {
        // Needs the runtime class to extend BaseFragViewModel directly with a concrete R.
        return (Class<R>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so both DataCall callbacks
     * run on the main thread. Stream errors are converted by ApiException.handleException. The
     * returned Disposable is not kept here; the caller owns it.
     */
    public Disposable request(Observable observable, DataCall dataCall) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getConsumer(dataCall),
                        throwable -> {
                            dataCall.fail(ApiException.handleException((Throwable) throwable));
                        });
    }

    protected Consumer getConsumer(DataCall dataCall) {
        return o -> {
            if (o instanceof ResultBean) {
                ResultBean rt = (ResultBean) o;

                // Only code 200 counts as success and hands getData() to the callback. Any other
                // code, for example 401 with message m, fails with ApiException(401, m).
                if (rt.getCode() == 200) {
                    dataCall.success(rt.getData());
                } else {
                    dataCall.fail(new ApiException(rt.getCode(), rt.getMsg()));
                }

            } else if (o instanceof HttpException) {
                HttpException httpException = (HttpException) o;
                dataCall.fail(new ApiException(httpException.code(), httpException.message()));
            } else {
                dataCall.fail(new ApiException(1002, "请求失败"));
            }
        };
    }

    public void pushNamed(String path) {
        ARouter.getInstance()
                .build(path)
                .navigation();
    }

    public void pushNamed(String path, Bundle bundle) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation();
    }

    /**
     * 请求类型，根据不同实体返回不同请求对象，用于扩展不同请求方式
     */
    protected int getRequestType() {
        return REQUEST_TYPE_DEFAULT;
    }

    /**
     * 响应类型，根据响应类型可自定义响应实体，可用同一个请求不同的响应实体
     */
    protected int getResponseType() {
        return RESPONSE_TYPE_DEFAULT;
    }
}
