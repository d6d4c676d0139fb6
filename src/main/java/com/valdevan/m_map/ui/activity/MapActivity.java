/*
 * Hosts the map screen reached through the "/map/MapActivity" route. initView styles the status
 * bar, requests permissions, starts an update check and hands the map view and the controller view
 * to a new MapUtils. The activity's resume and pause are forwarded to the map view, and the back
 * key is routed to the view model instead of the default handling.
 */
package com.valdevan.m_map.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valdevan.common.base.BaseActivity;
import com.valdevan.common.config.Constant;
import com.valdevan.common.utils.CustomUpdateParser;
import com.valdevan.common.utils.MyFileUtils;
import com.valdevan.common.utils.MyPermissionUtils;
import com.valdevan.m_map.R;
import com.valdevan.m_map.databinding.MapActivityIndexBinding;
import com.valdevan.m_map.utils.MapUtils;
import com.valdevan.m_map.vm.MapViewModel;
import com.xuexiang.xupdate.XUpdate;

@Route(path = "/map/MapActivity")
public class MapActivity extends BaseActivity<MapViewModel, MapActivityIndexBinding> {

    /**
     * Created in initView and held for the activity's lifetime so the map helper is not dropped
     * after setup.
     */
    MapUtils mMapUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.map_activity_index;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .titleBarMarginTop(binding.mapControllerV)
                .init();

        //请求权限
        MyPermissionUtils.requestAllPermission();

        //检查更新
        checkUpdate();

        //初始化地图
        mMapUtils = new MapUtils();
        mMapUtils.initMap(this,binding.mapView,binding.mapControllerV);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is called after super so the map view resumes only once the activity itself has
        // resumed; onPause mirrors this order.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected View getLoadingLayoutView() {
        return null;
    }

    /***
     * 监听物理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // super.onKeyDown is skipped for the back key, so its default back handling does
                // not run, and exitApp decides what happens instead.
                viewModel.exitApp();
                return false;
            default:
                break;
        }
        // Every key other than back falls through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public void checkUpdate() {
        // Builds an XUpdate check against Constant.UPDATE_URL, with CustomUpdateParser reading the
        // response and a prompt dialog styled with a top image, an orange theme, white button text
        // and a width of 0.7 of the screen.
        XUpdate.newBuild(this)
                .updateUrl(Constant.UPDATE_URL)
                .updateParser(new CustomUpdateParser())
                .promptTopDrawable(MyFileUtils.getDrawable(this, R.mipmap.com_ic_update))
                .promptThemeColor(Color.parseColor("#FFAC5D"))
                .promptButtonTextColor(Color.WHITE)
                .promptWidthRatio(0.7f)
                .update();
    }
}
