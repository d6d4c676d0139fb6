/*
 * Base fragment that binds a data-binding layout to a ViewModel returned by the subclass's
 * initFragViewModel. It registers that ViewModel with the host activity's lifecycle, not the
 * fragment's. The binding is inflated once per instance and cached, so setup hooks and observers
 * run only on the first onCreateView. The ViewModel's loading, loadingText and requestStatus
 * LiveData drive a popup and an optional placeholder layout. Skin calls are forwarded to the host
 * activity. On destroy, the whole view tree is removed from the activity's shared
 * SkinInflaterFactory.
 */
package com.valdevan.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valdevan.common.utils.skin.IDynamicNewView;
import com.valdevan.common.utils.skin.attr.base.DynamicAttr;
import com.valdevan.common.utils.skin.loader.SkinInflaterFactory;
import com.valdevan.common.widget.loading.LoadingController;
import com.valdevan.m_common.R;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class BaseFragment<VM extends BaseFragViewModel, VDB extends ViewDataBinding> extends Fragment implements IDynamicNewView {

    /**
     * Captured in onCreate and used to build the loading popup.
     */
    private Context mContext;
    //宿主Activity的动态换肤接口
    private IDynamicNewView mIDynamicNewView;
    /**
     * Field initializers run during construction, before subclass fields are initialized, so
     * initFragViewModel must not rely on subclass state.
     */
    protected VM viewModel=initFragViewModel();
    /**
     * Kept after onDestroyView, so a later onCreateView returns the same root instead of inflating
     * again.
     */
    protected VDB binding;
    //页面数据加载状态管理者
    protected LoadingPopupView loadingPopup;
    protected LoadingController mLoadingController;


    @Override
    public void onAttach(Context context) {
        LogUtils.i("onAttach");
        super.onAttach(context);
        // A host that does not implement IDynamicNewView leaves this null.
        try {
            mIDynamicNewView = (IDynamicNewView) context;
        } catch (ClassCastException e) {
            mIDynamicNewView = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.i("onHiddenChanged hidden=%s", hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.i("onCreate");
        super.onCreate(savedInstanceState);
        //扫描ARouter注释——相当于依赖注入
        ARouter.getInstance().inject(this);
        // A new observer is brought up to the activity's current lifecycle state. The ViewModel's
        // create() therefore runs here and sets LOADING, even when the activity is already
        // running.
        if (getActivity() != null) {
            //ViewModel监听Activity生命周期
            getActivity().getLifecycle().addObserver(viewModel);
        }
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.i("onCreateView container=" + container);
        // Only the first call inflates and runs initView, usedLoadingLayout and the page hooks.
        // Later calls reuse the cached root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // The layout has to declare a vm variable for the ViewModel to be bound.
            binding.setVariable(com.valdevan.m_common.BR.vm, viewModel);
            initView(savedInstanceState);
            usedLoadingLayout();

            initPageObserver();
            initPageClick();
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtils.i("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        LogUtils.i("onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtils.i("onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtils.i("onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtils.i("onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        LogUtils.i("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtils.i("onDestroy");
        super.onDestroy();
        // Ends the ViewModel's subscription to the host activity's lifecycle that onCreate added.
        getActivity().getLifecycle().removeObserver(viewModel);
        // Skipped when no view was ever inflated; otherwise every view in the tree is dropped from
        // the shared factory.
        removeAllView(binding == null ? null : binding.getRoot());
    }

    @Override
    public void onDetach() {
        LogUtils.i("onDetach");
        super.onDetach();

    }

    //加载布局
    protected abstract int getLayoutId();
    //初始化ViewModel
    protected abstract VM initFragViewModel();
    //初始化View设置
    protected abstract void initView(Bundle savedInstanceState);
    //外部刷新数据的方法
    protected void refresh(){

    }
    //页面观察者可在子类实现
    public void initPageObserver() {
    }
    //页面点击可在子类实现
    public void initPageClick() {
    }

    public VM getFragViewModel() {
        return viewModel;
    }

    /**
     * 获取泛型参数VM的Class
     */
    @SuppressWarnings("unchecked")
    private Class<VM> getTClass() {
        // Reads the first actual type argument of the generic superclass; it needs a direct
        // subclass with concrete arguments.
        return (Class<VM>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Observed with the fragment as owner: setup runs once per instance, so these observers last
     * across view re-creation and end when the fragment is destroyed.
     */
    protected void usedLoadingLayout() {
        // The popup is created lazily with the captured context and reused; before each later show
        // its title is reset to empty.
        viewModel.loading.observe(this, aBoolean -> {
            if ((Boolean) aBoolean) {
                if (loadingPopup == null) {
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(mContext)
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

        // Unlike the activity version, null or empty text is also applied; only a missing popup
        // skips it.
        viewModel.loadingText.observe(this, s -> {
            if (loadingPopup != null) {
                loadingPopup.setTitle((String) s);
            }
        });

        //如果不需要Loading布局，则返回null，mLoadingController就为null
        View view = getLoadingLayoutView();
        // A null view leaves mLoadingController null and skips the requestStatus observer.
        if (view == null) {
            return;
        }
        // The network-error retry, the empty-state button and the error retry all call refresh,
        // which subclasses override.
        mLoadingController = new LoadingController.Builder(getContext(), view)
                .setErrorImageResoruce(R.mipmap.com_request_error)
                .setOnNetworkErrorRetryClickListener(() -> {
                    //点击网络错误时进行刷新
                    //  调用重新请求(子类中实现)
                    refresh();
                })
                .setEmptyMessage("暂无数据~")
                .setEmptyViewImageResource(R.mipmap.com_request_empty)
                .setOnEmptyTodoClickListener("刷新", () -> {
                    refresh();
                })
                .setOnErrorRetryClickListener(() -> {
                    //  调用重新请求(子类中实现)
                    refresh();
                })
                .build();
        mLoadingController.showLoading();


        //根据请求状态切换占位布局
        viewModel.requestStatus.observe(this, status -> {
            // Maps each request status to one placeholder state; SUCCESS hides the placeholder so
            // the real content shows.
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

    @Override
    public final void dynamicAddView(View view, List<DynamicAttr> pDAttrs) {
        // The three dynamic-add methods forward to the host activity and need it to implement
        // IDynamicNewView; this one checks and throws if it does not.
        if (mIDynamicNewView == null) {
            throw new RuntimeException("IDynamicNewView should be implements !");
        }
        mIDynamicNewView.dynamicAddView(view, pDAttrs);
    }

    @Override
    public final void dynamicAddView(View view, String attrName, int attrValueResId) {
        mIDynamicNewView.dynamicAddView(view, attrName, attrValueResId);
    }

    @Override
    public final void dynamicAddFontView(TextView textView) {
        mIDynamicNewView.dynamicAddFontView(textView);
    }

    public final SkinInflaterFactory getSkinInflaterFactory() {
        // Returns null when the host is not a BaseActivity, and then no skin references are
        // removed.
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getInflaterFactory();
        }
        return null;
    }

    /**
     * Walks the tree depth-first and removes children before their parent. Example: a group
     * holding two text views removes text view one, then text view two, then the group.
     */
    protected void removeAllView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                removeAllView(viewGroup.getChildAt(i));
            }
        }

        //所有fragment 共有一个factory，fragment destroy view时 需要去除对view的引用
        removeViewInSkinInflaterFactory(view);
    }

    private void removeViewInSkinInflaterFactory(View view) {
        // Looks the factory up again for each view, so the host activity is checked per view.
        if (getSkinInflaterFactory() != null) {
            getSkinInflaterFactory().removeSkinView(view);
        }
    }
}
