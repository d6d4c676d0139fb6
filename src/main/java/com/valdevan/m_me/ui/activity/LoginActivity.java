/*
 * Login screen opened through the route /me/LoginActivity. It gives BaseActivity its layout, asks
 * ImmersionBar for a light status-bar font, and offers no loading view.
 */
package com.valdevan.m_me.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valdevan.common.base.BaseActivity;
import com.valdevan.m_me.R;
import com.valdevan.m_me.databinding.MeActivityLoginBinding;
import com.valdevan.m_me.vm.LoginViewModel;

/**
 * 描述：登录界面
 */
@Route(path = "/me/LoginActivity")
public class LoginActivity extends BaseActivity<LoginViewModel, MeActivityLoginBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(false,0.2f).init();


    }

    @Override
    protected View getLoadingLayoutView() {
        // A null return means this screen supplies no loading layout view.
        return null;
    }
}
