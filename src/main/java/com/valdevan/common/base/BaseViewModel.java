/*
 * Provides a base ViewModel that builds a network service object for its generic type argument
 * when it is constructed. It runs requests on an IO thread and delivers results on the main thread
 * through a DataCall. getConsumer unwraps each response: token objects pass straight through, and
 * ResultBean envelopes are checked by their code. As a LifecycleObserver it resets its status
 * LiveData on ON_CREATE and logs the other events. It hands its finish, forResult and
 * fragDataShare LiveData objects to child fragment ViewModels.
 */
package com.valdevan.common.base;

import android.os.Bundle;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.valdevan.common.bean.ResultBean;
import com.valdevan.common.bean.TokenBean;
import com.valdevan.common.bean.UserInfoBean;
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
 * 实现一个基本viewmodel: 实现网络请求, 进入下级配置...
 *
 * @param <R> request
 */
public abstract class BaseViewModel<R> extends ViewModel implements LifecycleObserver {
    /**
     * Request kinds: getRequestType returns one of these, and HttpManager.create receives it; this
     * class only ever selects the default.
     */
    public static final int REQUEST_TYPE_DEFAULT = 0;
    public static final int REQUEST_TYPE_UPLOAD = 1;
    public static final int REQUEST_TYPE_MONITOR = 2;

    public static final int RESPONSE_TYPE_DEFAULT = 0;
    public static final int RESPONSE_TYPE_SDK_OTHER = 1;

    public MutableLiveData<HttpStatus> requestStatus = new MutableLiveData<>();

    /**
     * These are Void events: setValue(null) still notifies active observers, so only the emission
     * matters.
     */
    public MutableLiveData<Void> finish = new MutableLiveData<>();
    public MutableLiveData<Void> forResult = new MutableLiveData<>();
    public MutableLiveData<Message> fragDataShare = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> loadingText = new MutableLiveData<>();

    /**
     * Stays null when the subclass gives no type argument, gives Void, or does not parameterize
     * its direct superclass.
     */
    protected R iRequest;
    protected UserInfoBean userInfo;

    protected HashMap<String, Object> paramsMap = new HashMap<>();

    /**
     * This runs during subclass construction, so an overridden getRequestType executes before the
     * subclass's own field initializers and must not rely on them.
     */
    public BaseViewModel() {
        Class<R> tClass = getTClass();
        if (tClass == null || tClass.equals(Void.class)) {
            return;
        }
        iRequest = HttpManager.instance().create(getRequestType(), tClass);
    }

    /**
     * Reads the first type argument of the runtime class's direct generic superclass: A extends
     * BaseViewModel<ApiA> yields ApiA, but a class extending a non-generic A gets null.
     */
    private Class<R> getTClass() {
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            return (Class<R>) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        }
        return null;
    }


    /**
     * Forces loading to false, so observers start from a not-loading state each time an observed
     * owner is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void create() {
        LogUtils.i("Activity-VM create");
        requestStatus.setValue(HttpStatus.LOADING);
        loading.setValue(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void start() {
        LogUtils.i("Activity-VM start");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void resume() {
        LogUtils.i("Activity-VM resume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void pause() {
        LogUtils.i("Activity-VM pause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void stop() {
        LogUtils.i("Activity-VM stop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void destroy() {
        LogUtils.i("Activity-VM destroy");
    }

    /**
     * Errors raised by the stream pass through ApiException.handleException before they reach
     * callback.fail. The returned Disposable is the only handle for cancelling the request.
     */
    public Disposable request(Observable observable, DataCall callback) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getConsumer(callback),
                throwable -> callback.fail(ApiException.handleException((Throwable) throwable)));
    }

    /**
     * A ResultBean counts as success only for code 200 or 1, and then only its data reaches
     * callback.success; for example, code 401 with msg m becomes fail(ApiException(401, m)). An
     * emitted HttpException fails with its HTTP status, and any other type fails with 1002.
     */
    protected Consumer getConsumer(DataCall callback) {
        Consumer consumer = o -> {
            if (o instanceof TokenBean) {
                callback.success(o);
            } else if (o instanceof ResultBean) {
                ResultBean wrapper = (ResultBean) o;
                if (wrapper.getCode() == 200 || wrapper.getCode() == 1) {
                    callback.success(wrapper.getData());
                } else {
                    callback.fail(new ApiException(wrapper.getCode(), wrapper.getMsg()));
                }
            } else if (o instanceof HttpException) {
                HttpException httpException = (HttpException) o;
                callback.fail(new ApiException(httpException.code(), httpException.message()));
            } else {
                callback.fail(new ApiException(1002, "请求失败"));
            }
        };
        return consumer;
    }

    /**
     * 添加子viewModel, 传递一些必要的回调
     *
     * @param fragViewModel 必须继承自BaseFragviewmodel
     */
    public void addFragViewModel(BaseFragViewModel fragViewModel) {
        // Ignores a null child; otherwise the child receives references to this ViewModel's own
        // finish, forResult and fragDataShare objects.
        if (fragViewModel == null)
            return;
        fragViewModel.init(finish, forResult, fragDataShare);
    }

    protected int getRequestType() {
        return REQUEST_TYPE_DEFAULT;
    }

    protected int getResponseType() {
        return RESPONSE_TYPE_DEFAULT;
    }

    /**
     * Navigates by route path through ARouter; the overload below also attaches the Bundle's
     * entries to the target.
     */
    public void pushNamed(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void pushNamed(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * Emits on finish; setValue must run on the main thread.
     */
    public void finish() {
        finish.setValue(null);
    }

}
