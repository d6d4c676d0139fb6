/*
 * A bottom sheet for picking the base map type and switching two boundary overlays on and off,
 * backed by a shared MutableLiveData<LayManageBean>. onCreate builds four LayerManagerTypeView
 * entries, only one of which is selected at a time, and two LayerManageShowView entries that
 * toggle independently, taking every initial state from the bean. Each click changes that same
 * bean instance and sets it back on the LiveData so observers react. The LiveData must already
 * hold a bean when the popup is created, because onCreate and both click handlers call getValue()
 * without a null check.
 */
package com.valdevan.m_map.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valdevan.m_map.R;
import com.valdevan.m_map.bean.LayManageBean;
import com.valdevan.m_map.utils.MapLayerShow;
import com.valdevan.m_map.utils.MapLayerType;

import java.util.ArrayList;

public class LayerManagerPopup extends BottomPopupView {
    LinearLayout typeLl,showLl;
    /**
     * Only the type entries are collected here, so selectTypeView can clear exactly those; the
     * overlay entries are never added.
     */
    ArrayList<LayerManagerTypeView> list = new ArrayList<>();
    MutableLiveData<LayManageBean> mLayManageBean;

    public LayerManagerPopup(@NonNull Context context, MutableLiveData<LayManageBean> mLayManageBean) {
        super(context);
        this.mLayManageBean = mLayManageBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.map_widget_layer_manage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.closeIv).setOnClickListener((View v) -> {
                dismiss();
        });

        typeLl = findViewById(R.id.typeLl);
        // One LayoutParams instance is shared by all six entries.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayerManagerTypeView layerManageTypeView1 = new LayerManagerTypeView(getContext());
        // An entry starts selected when its type equals the bean's current layer type; if the bean
        // holds a type other than these four, no entry starts selected.
        layerManageTypeView1.setData(MapLayerType.SATELLITE, R.mipmap.map_ic_layer_img, "卫星地图", mLayManageBean.getValue().getMapLayerType() == MapLayerType.SATELLITE);
        layerManageTypeView1.setLayoutParams(layoutParams);
        layerManageTypeView1.setOnClickListener((View v) -> {
                selectTypeView(v);
        });
        typeLl.addView(layerManageTypeView1);
        list.add(layerManageTypeView1);

        LayerManagerTypeView layerManageTypeView2 = new LayerManagerTypeView(getContext());
        layerManageTypeView2.setData(MapLayerType.VECTOR, R.mipmap.map_ic_layer_vec, "矢量地图", mLayManageBean.getValue().getMapLayerType() == MapLayerType.VECTOR);
        layerManageTypeView2.setLayoutParams(layoutParams);
        layerManageTypeView2.setOnClickListener((View v) -> {
                selectTypeView(v);
        });
        typeLl.addView(layerManageTypeView2);
        list.add(layerManageTypeView2);

        LayerManagerTypeView layerManageTypeView3 = new LayerManagerTypeView(getContext());
        layerManageTypeView3.setData(MapLayerType.OPEN_TODO, R.mipmap.map_ic_layer_open, "开源地图", mLayManageBean.getValue().getMapLayerType() == MapLayerType.OPEN_TODO);
        layerManageTypeView3.setLayoutParams(layoutParams);
        layerManageTypeView3.setOnClickListener((View v) -> {
                selectTypeView(v);
        });
        typeLl.addView(layerManageTypeView3);
        list.add(layerManageTypeView3);

        LayerManagerTypeView layerManageTypeView4 = new LayerManagerTypeView(getContext());
        layerManageTypeView4.setData(MapLayerType.USA_SAT, R.mipmap.map_ic_layer_topo, "其他地图", mLayManageBean.getValue().getMapLayerType() == MapLayerType.USA_SAT);
        layerManageTypeView4.setLayoutParams(layoutParams);
        layerManageTypeView4.setOnClickListener((View v) -> {
                selectTypeView(v);
        });
        typeLl.addView(layerManageTypeView4);
        list.add(layerManageTypeView4);

        showLl = findViewById(R.id.showLl);
        // The overlay entries take their initial state from separate bean flags, so any mix of the
        // two can be on.
        LayerManageShowView layerManageShowView1 = new LayerManageShowView(getContext());
        layerManageShowView1.setData(MapLayerShow.KM_BJ, R.drawable.com_ic_avatar_default, "市界", mLayManageBean.getValue().isKMBJShow());
        layerManageShowView1.setLayoutParams(layoutParams);
        layerManageShowView1.setOnClickListener((View v) -> {
                selectShowView(v);
        });
        showLl.addView(layerManageShowView1);
        LayerManageShowView layerManageShowView2 = new LayerManageShowView(getContext());
        layerManageShowView2.setData(MapLayerShow.KM_SX, R.drawable.com_ic_avatar_default, "县界", mLayManageBean.getValue().isKMSXShow());
        layerManageShowView2.setLayoutParams(layoutParams);
        layerManageShowView2.setOnClickListener((View v) -> {
                selectShowView(v);
        });
        showLl.addView(layerManageShowView2);


    }

    private void selectTypeView(View v){
        // Clearing all entries before selecting the clicked one leaves exactly one selected, even
        // when the clicked entry was already selected.
        for(LayerManagerTypeView typeView:list){
            typeView.select(false);
        }
        LayerManagerTypeView selectedView = (LayerManagerTypeView) v;
        selectedView.select(true);

        //更新数据
        LayManageBean layManageBean = mLayManageBean.getValue();
        layManageBean.setMapLayerType(selectedView.getType());
        mLayManageBean.setValue(layManageBean);
    }

    /**
     * Holds the new state only for the duration of selectShowView.
     */
    boolean tempSelect;
    private void selectShowView(View v){
        LayerManageShowView showView = (LayerManageShowView) v;
        // A toggle: for example, clicking a selected KM_SX entry sets tempSelect to false,
        // deselects the entry and writes setKMSXShow(false).
        tempSelect = !showView.getIsSelect();
        showView.select(tempSelect);
        LayManageBean layManageBean = mLayManageBean.getValue();
        // A type other than KM_BJ or KM_SX changes no bean field, but the bean is still re-set and
        // observers are still notified.
        if(showView.getType() == MapLayerShow.KM_BJ){
            layManageBean.setKMBJShow(tempSelect);
        } else if(showView.getType() == MapLayerShow.KM_SX){
            layManageBean.setKMSXShow(tempSelect);
        }
        mLayManageBean.setValue(layManageBean);

    }

    @Override
    protected int getMaxHeight() {
        // The sheet is capped at 70% of the screen height, so a 1920 px screen allows 1344 px.
        return  (int) (XPopupUtils.getScreenHeight(getContext()) * .7f) ;
    }
}
