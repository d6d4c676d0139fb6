/*
 * Startup router with no screen of its own: onCreate finishes the activity, then picks the next
 * route from saved preferences. On first launch (ONCE_ENTER unset, read as true) it opens the
 * guide. Otherwise it opens the map only when the saved userLoginSuccess flag is true and the
 * access token is non-empty, and the login screen in every other case.
 */
package com.valdevan.main.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.valdevan.common.base.BaseActivity;
import com.valdevan.common.utils.MySPUtils;
import com.valdevan.common.utils.UserUtils;
import com.valdevan.m_main.R;
import com.valdevan.m_main.databinding.MainActivitySplashBinding;
import com.valdevan.main.vm.SplashViewModel;

public class SplashActivity extends BaseActivity<SplashViewModel, MainActivitySplashBinding> {

    boolean isUserLoginSuccess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishing before navigating keeps the splash out of the back stack whichever branch
        // runs.
        finish();

        if (MySPUtils.getBoolean(MySPUtils.ONCE_ENTER, true)) {
            ARouter.getInstance().build("/main/GuideActivity").navigation();
        }else{
            // Example: the flag set to true with an empty token still goes to login.
            isUserLoginSuccess = MySPUtils.getBoolean("userLoginSuccess", false);
            if (isUserLoginSuccess) {
                if (UserUtils.getAccessToken().isEmpty()) {
                    ARouter.getInstance().build("/me/LoginActivity").navigation();
                    finish();
                }else {
                    ARouter.getInstance().build("/map/MapActivity").navigation();
                    finish();
                }
            } else {
                //用户退出了 或者通知用户token过期
                ARouter.getInstance().build("/me/LoginActivity").navigation();
                finish();
            }

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_splash;
    }

    @Override
    protected View getLoadingLayoutView() {
        return null;
    }

}
