/*
 * Screen opened through the route /me/MeActivity. It gives BaseActivity its layout, asks
 * ImmersionBar for a dark status-bar font, and offers no loading view.
 */
package com.valdevan.m_me.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valdevan.common.base.BaseActivity;
import com.valdevan.m_me.R;
import com.valdevan.m_me.databinding.MeActivityIndexBinding;
import com.valdevan.m_me.vm.MeViewModel;

@Route(path = "/me/MeActivity")
public class MeActivity extends BaseActivity<MeViewModel, MeActivityIndexBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_index;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Dark font here, where LoginActivity asks for a light one.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

    }

    @Override
    protected View getLoadingLayoutView() {
        return null;
    }
}
