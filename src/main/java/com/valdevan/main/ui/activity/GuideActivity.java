/*
 * Shows a three-page introduction in a ViewPager, with a row of page dots and a start button on
 * the last page. initView builds the page views, hands them to the adapter and wires the start
 * button. A page-change listener keeps the dots and the button in step with the current page.
 * Tapping start clears the first-launch flag in MySPUtils, so SplashActivity skips this screen
 * afterwards, and then opens the login route.
 */
package com.valdevan.main.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.valdevan.common.base.BaseActivity;
import com.valdevan.common.utils.MySPUtils;
import com.valdevan.common.utils.ScreenUtils;
import com.valdevan.m_main.R;
import com.valdevan.m_main.databinding.MainActivityGuideBinding;
import com.valdevan.main.vm.GuideViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/GuideActivity")
public class GuideActivity extends BaseActivity<GuideViewModel, MainActivityGuideBinding> {

    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Filled by initPage and shared with the adapter, so initPage must run before initAdapter.
     */
    private List<View> viewList;

    /**
     * Layout for the current-page dot, 22 dp wide and 8 dp tall; selectIndex resets its start
     * margin each time it is reused.
     */
    LinearLayout.LayoutParams selectParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(22), ScreenUtils.dp2px(8));
    /**
     * Layout for the other dots, 12 dp by 8 dp; the same object is handed to more than one dot
     * view.
     */
    LinearLayout.LayoutParams normalParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(12), ScreenUtils.dp2px(8));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the window in full-screen mode, hiding the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_guide;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

        initPage();
        initAdapter();
        initStart();


    }

    private void initStart() {
        // Writing false for ONCE_ENTER makes SplashActivity's first-launch check route elsewhere
        // on later launches; finish removes the guide so Back does not return to it.
        binding.startLl.setOnClickListener(view -> {
            MySPUtils.saveBoolean(MySPUtils.ONCE_ENTER, false);
            ARouter.getInstance().build("/me/LoginActivity").navigation();
            finish();
        });
    }

    /**
     * 二级滑动翻页
     */
    private void initAdapter() {
        IntroductoryAdapter adapter = new IntroductoryAdapter(viewList);
        binding.mViewPager.setAdapter(adapter);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int currentPosition) {
                selectIndex(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        // Styles the dots for page 0 up front, because the listener added next only reacts to
        // later page changes.
        selectIndex(0);
        binding.mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 滚动到该页
     */
    private void selectIndex(int index) {
        // Page 0: the start button is hidden and the dots are shown; the first dot is wide with no
        // start margin, and the others are narrow with an 8 dp gap before them.
        if (index == 0) {
            binding.startLl.setVisibility(View.GONE);
            binding.linIndex.setVisibility(View.VISIBLE);
            binding.index1.setBackgroundResource(R.drawable.main_bg_guide_s);
            selectParams.setMarginStart(ScreenUtils.dp2px(0));
            binding.index1.setLayoutParams(selectParams);
            binding.index2.setBackgroundResource(R.drawable.main_bg_guide_n);
            normalParams.setMarginStart(ScreenUtils.dp2px(8));
            binding.index2.setLayoutParams(normalParams);
            binding.index3.setBackgroundResource(R.drawable.main_bg_guide_n);
            binding.index3.setLayoutParams(normalParams);
        }
        else if (index == 1) {
            // Page 1: the middle dot takes the wide selected layout with an 8 dp margin, and the
            // first and last dots use the narrow layout.
            binding.startLl.setVisibility(View.GONE);
            binding.linIndex.setVisibility(View.VISIBLE);
            binding.index1.setBackgroundResource(R.drawable.main_bg_guide_n);
            normalParams.setMarginStart(ScreenUtils.dp2px(0));
            binding.index1.setLayoutParams(normalParams);
            binding.index2.setBackgroundResource(R.drawable.main_bg_guide_s);
            selectParams.setMarginStart(ScreenUtils.dp2px(8));
            binding.index2.setLayoutParams(selectParams);
            binding.index3.setBackgroundResource(R.drawable.main_bg_guide_n);
            normalParams.setMarginStart(ScreenUtils.dp2px(8));
            binding.index3.setLayoutParams(normalParams);
        }
        else if (index == 2) {
            // Last page: the dot row is replaced by the start button; an index outside 0 to 2
            // changes nothing.
            binding.linIndex.setVisibility(View.GONE);
            binding.startLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化
     */
    private void initPage() {
        viewList = new ArrayList<>();
        // 第一页
        viewList.add(getView(R.layout.main_guide_a));
        // 第二页
        viewList.add(getView(R.layout.main_guide_b));
        // 第三页
        viewList.add(getView(R.layout.main_guide_c));
    }

    /**
     * 获取view
     */
    private View getView(int layoutId) {
        // Inflated without a parent, because the adapter adds each view to the ViewPager itself
        // when the page is instantiated.
        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    /**
     * Pager adapter over a fixed list of ready-made views, which are attached and detached but
     * never recreated.
     */
    public static class IntroductoryAdapter extends PagerAdapter {

        private final List<View> list;

        public IntroductoryAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view itself is returned as the page key, which isViewFromObject matches by
            // identity.
            View view = list.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@Nullable ViewGroup container, int position, @Nullable Object object) {
            // Detaches the page view but keeps it in the list, so the same view is added again
            // when the page comes back.
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(@Nullable View view, @Nullable Object o) {
            return view == o;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mViewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected View getLoadingLayoutView() {
        return null;
    }
}
