/*
 * View model for GuideActivity; it holds no state and defines no actions.
 */
package com.valdevan.main.vm;

import com.valdevan.common.base.BaseViewModel;

public class GuideViewModel extends BaseViewModel {


    public GuideViewModel() {
    }


}
