package com.valdevan.m_map.vm;

import com.valdevan.common.base.BaseViewModel;
import com.valdevan.common.utils.AppManager;

public class MapViewModel extends BaseViewModel {

    /**
     * The map is the main screen, so leaving it leaves the app: every open activity is finished.
     */
    public void exitApp() {
        AppManager.getAppManager().finishAllActivity();
    }
}
