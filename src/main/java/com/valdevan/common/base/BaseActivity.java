/*
 * Base activity that wires a data-binding layout, a ViewModel, a skin-aware inflater, a loading
 * popup and a placeholder layout together in onCreate, then runs subclass hooks in a fixed order.
 * The ViewModel is built from the subclass's first type argument, bound to the layout's vm
 * variable and registered as an observer of this activity's lifecycle. Its finish, loading,
 * loadingText and requestStatus LiveData drive closing the screen, the popup and the placeholder.
 * Skin support is attached on each resume and detached on destroy. A static field tracks the last
 * started activity, and every touch goes through a 300 ms double-tap filter.
 */
package com.valdevan.common.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valdevan.common.utils.ScreenUtils;
import com.valdevan.common.utils.skin.IDynamicNewView;
import com.valdevan.common.utils.skin.ISkinUpdate;
import com.valdevan.common.utils.skin.SkinConfig;
import com.valdevan.common.utils.skin.attr.base.DynamicAttr;
import com.valdevan.common.utils.skin.loader.SkinInflaterFactory;
import com.valdevan.common.utils.skin.loader.SkinManager;
import com.valdevan.common.utils.skin.utils.SkinResourcesUtils;
import com.valdevan.common.widget.loading.LoadingController;
import com.valdevan.m_common.R;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends AppCompatActivity implements ISkinUpdate, IDynamicNewView {

    /**
     * Holds the most recently started activity. onStart assigns it, onDestroy clears it, and
     * getForegroundActivity returns it.
     */
    private static BaseActivity mForegroundActivity;
    /**
     * Created in onCreate and installed on the inflater, it records the views that can be skinned;
     * onThemeUpdate reapplies skins through it, onDestroy cleans it, and fragments reach it
     * through getInflaterFactory.
     */
    private SkinInflaterFactory mSkinInflaterFactory;
    /**
     * Time of the last accepted ACTION_DOWN. It starts at construction time, so a press within 300
     * ms of the activity being created is also dropped.
     */
    private long lastClickTime = System.currentTimeMillis();

    /**
     * Comes from ViewModelProvider in onCreate, keyed by the class of the first generic argument.
     */
    protected VM viewModel;
    protected VDB binding;
    //页面数据加载状态管理者
    protected LoadingPopupView loadingPopup;
    /**
     * Stays null when getLoadingLayoutView returns null; the requestStatus observer exists only
     * when this is set.
     */
    protected LoadingController mLoadingController;
    //加载loading显示文字
    protected String loadMessage;

    //创建Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i("onCreate");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The factory must be installed before super.onCreate so that this factory, and not
        // AppCompat's, is the one the inflater holds; a LayoutInflater accepts a factory only
        // once.
        mSkinInflaterFactory = new SkinInflaterFactory(this);
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), mSkinInflaterFactory);
        super.onCreate(savedInstanceState);
        LogUtils.i("getTaskId = " + getTaskId());
        setContentView(getLayoutId());
        //扫描ARouter注释——相当于依赖注入
        ARouter.getInstance().inject(this);
        ScreenUtils.setCustomDensity(this, Utils.getApp());

        // getTClass needs the concrete subclass to extend BaseActivity directly with real type
        // arguments.
        viewModel = new ViewModelProvider(this).get(getTClass());
        // The binding's root becomes the content view, and the layout has to declare a vm variable
        // for the next line to bind the ViewModel.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setVariable(com.valdevan.m_common.BR.vm, viewModel);
        binding.executePendingBindings();
        //ViewModel监听Activity生命周期
        getLifecycle().addObserver(viewModel);
        // initView runs before any observer or placeholder is set up, so getLoadingLayoutView and
        // the page hooks can rely on views that initView prepared.
        initView(savedInstanceState);
        initBaseObserve();
        usedLoadingLayout();
        changeStatusColor();
        initPageObserver();
        initPageClick();
    }

    //newIntent,singletop模式调用
    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.i("onNewIntent");
        super.onNewIntent(intent);
    }

    //保存Activity状态
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        LogUtils.i("onSaveInstanceState");
        super.onSaveInstanceState(outState, outPersistentState);
    }

    //重启Activity
    @Override
    protected void onRestart() {
        LogUtils.i("onRestart");
        super.onRestart();
    }

    //开始Activity
    @Override
    protected void onStart() {
        LogUtils.i("onStart");
        super.onStart();
        // Set on every start, so when several activities are alive the one started most recently
        // is reported.
        mForegroundActivity = this;
    }

    //加载Activity
    @Override
    protected void onResume() {
        LogUtils.i("onResume");
        super.onResume();
        // Registers with SkinManager on each resume; the only detach is in onDestroy.
        SkinManager.getInstance().attach(this);
    }

    //暂停Activity
    @Override
    protected void onPause() {
        LogUtils.i("onPause");
        super.onPause();
    }

    //停止Activity
    @Override
    protected void onStop() {
        LogUtils.i("onStop");
        super.onStop();
    }

    //销毁Activity
    @Override
    protected void onDestroy() {
        LogUtils.i("onDestroy");
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
        SkinManager.getInstance().detach(this);
        mSkinInflaterFactory.clean();
        // Clears only its own reference, so an activity that started later keeps its place when an
        // older one is destroyed.
        if (mForegroundActivity == this) {
            mForegroundActivity = null;
        }
    }

    //加载布局
    protected abstract int getLayoutId();

    //初始化View
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Called by the placeholder's empty-state and error retry buttons; the default does nothing.
     */
    protected void refresh(){

    }

    public void initPageObserver() {
    }

    public void initPageClick() {
    }

    @SuppressWarnings("unchecked")
    private Class<VM> getTClass() {
        // Reads the first actual type argument of the generic superclass. If the runtime class
        // does not directly extend BaseActivity with concrete arguments, the cast or the lookup
        // fails.
        return (Class<VM>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * 获取前台Activity
     */
    public static BaseActivity getForegroundActivity() {
        return mForegroundActivity;
    }

    /**
     * 观察finish、loading、loadingText等基础状态
     */
    private void initBaseObserve() {
        // Any value posted to finish, including null, closes the activity.
        viewModel.finish.observe(this, aVoid -> finish());
        viewModel.loading.observe(this, aBoolean -> {
            if ((Boolean) aBoolean) {
                // The popup is built on the first true and reused afterwards. Before each later
                // show its title is reset to empty, so text from an earlier load does not
                // reappear.
                if (loadingPopup == null) {
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .isLightNavigationBar(true)
                            .isViewMode(true)
                            .asLoading("");
                    loadingPopup.show();
                } else {
                    loadingPopup.setTitle("");
                    loadingPopup.show();
                }
            } else if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
        });

        // Null or empty text is ignored, and so is text sent before loading first showed the popup.
        // The text goes to the popup created by the loading observer.
        viewModel.loadingText.observe(this, s -> {
            if (!StringUtils.isEmpty((String) s) && loadingPopup != null){
                loadingPopup.setTitle((String) s);
            }
        });

    }

    //显示占位布局
    protected void usedLoadingLayout() {
        View view = getLoadingLayoutView();
        // A null view opts the page out of the placeholder and out of the requestStatus
        // observation.
        if (view == null) {
            return;
        }
        mLoadingController = new LoadingController.Builder(this, view)
                .setErrorImageResoruce(R.mipmap.com_request_error)
                .setLoadingMessage(loadMessage)
                .setEmptyViewImageResource(R.mipmap.com_request_empty)
                .setEmptyMessage("暂无数据~")
                .setOnEmptyTodoClickListener("刷新", this::refresh)
                .setOnErrorRetryClickListener(this::refresh)
                .build();
        // The placeholder starts in its loading state before the first status arrives.
        mLoadingController.showLoading();


        //根据请求状态切换占位布局
        viewModel.requestStatus.observe(this, status -> {
            // Maps each request status to one placeholder state: SUCCESS hides the placeholder so
            // the real content shows, and the other cases pick the matching error, network-error,
            // loading or empty view.
            switch ((com.valdevan.common.http.HttpStatus) status) {
                case SUCCESS:
                    mLoadingController.dismissLoading();
                    break;
                case ERROR:
                    mLoadingController.showError();
                    break;
                case NETWORK_ERROR:
                    mLoadingController.showNetworkError();
                    break;
                case LOADING:
                    mLoadingController.showLoading();
                    break;
                case EMPTY:
                    mLoadingController.showEmpty();
                    break;
            }
        });
    }

    protected abstract View getLoadingLayoutView();

    public SkinInflaterFactory getInflaterFactory() {
        return mSkinInflaterFactory;
    }

    /**
     * Acts only when SkinConfig allows status-bar recoloring, the API level is at least Lollipop
     * and the skin supplies a primary-dark color; -1 is taken to mean no color.
     */
    public void changeStatusColor() {
        //选择性改变状态栏颜色。false：不随皮肤变化而变化
        if (!SkinConfig.isCanChangeStatusColor()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (SkinResourcesUtils.getColorPrimaryDark() != -1) {
                Window window = getWindow();
                // setStatusBarColor takes effect only while the window draws the system bar
                // backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(SkinResourcesUtils.getColorPrimaryDark());
            }
        }
    }

    @Override
    public void onThemeUpdate() {
        LogUtils.i("onThemeUpdate");
        mSkinInflaterFactory.applySkin();
        changeStatusColor();
    }

    @Override
    public void dynamicAddView(View view, List<DynamicAttr> pDAttrs) {
        mSkinInflaterFactory.dynamicAddSkinEnableView(this, view, pDAttrs);
    }

    @Override
    public void dynamicAddView(View view, String attrName, int attrValueResId) {
        mSkinInflaterFactory.dynamicAddSkinEnableView(this, view, attrName, attrValueResId);
    }

    @Override
    public void dynamicAddFontView(TextView textView) {
        mSkinInflaterFactory.dynamicAddFontEnableView(this, textView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A too-fast ACTION_DOWN is consumed without dispatch, so no view ever sees the press.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The interval is measured from the last accepted press. Example: accepted at 1000 ms, a press
     * at 1250 gives 250 ≤ 300, so it is dropped and the stored time stays 1000. A press at 1400
     * gives 400, so it passes and 1400 is stored. A negative interval, from the clock moving back,
     * counts as a normal press.
     */
    private boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        if (0 <= timeInterval && timeInterval <= 300) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

}
