/*
 * View model for MeActivity; it holds no state and defines no actions.
 */
package com.valdevan.m_me.vm;

import com.valdevan.common.base.BaseViewModel;

public class MeViewModel extends BaseViewModel {


    public MeViewModel() {

    }


}
