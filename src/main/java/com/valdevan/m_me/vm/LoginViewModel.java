/*
 * Holds the login action, which routes to /map/MapActivity and then finishes the current screen
 * through BaseViewModel.
 */
package com.valdevan.m_me.vm;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdevan.common.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {


    public LoginViewModel() {
    }

    public void login(){
        ARouter.getInstance().build("/map/MapActivity").navigation();
        finish();
    }
}
