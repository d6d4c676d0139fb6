/*
 * A map overlay whose action buttons report clicks through a MutableLiveData<MapControllerBean>.
 * Each button writes its MapControllerClickType into one shared bean and sets that bean again, so
 * observers can react to the latest click. The legend icon is independent: the constructor wires
 * it to open LayerManagerLegendPopup beside the icon. The other buttons do nothing until
 * setControllerBean is called with a LiveData that already holds a bean. isShowSelectButton slides
 * the normal and select button groups in opposite directions.
 */
package com.valdevan.m_map.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.lxj.xpopup.XPopup;
import com.valdevan.m_map.R;
import com.valdevan.m_map.bean.MapControllerBean;
import com.valdevan.m_map.databinding.MapWidgetControllerBinding;
import com.valdevan.m_map.utils.MapControllerClickType;

public class MapControllerView extends RelativeLayout {
    MapWidgetControllerBinding binding;
    /**
     * The empty LiveData created here is replaced entirely by setControllerBean and is never read
     * before then.
     */
    private MutableLiveData<MapControllerBean> mControllerBean = new MutableLiveData<>();
    /**
     * Captured once in setControllerBean, and every click listener changes this instance; a
     * different bean set on the LiveData later is not seen by the listeners.
     */
    MapControllerBean  tempBean;

    public MapControllerView(Context context) {
        this(context,null);
    }

    public MapControllerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MapControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.map_widget_controller,this,true);

        // A new popup is built on each tap and destroyed on dismiss; without a shadow background,
        // the map stays uncovered, and atView anchors the popup to the legend icon.
        binding.legendIv.setOnClickListener((View view) -> {
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(false)
                    .atView(view)
                    .asCustom(new LayerManagerLegendPopup(getContext()))
                    .show();
        });
    }

    public void setControllerBean(MutableLiveData<MapControllerBean> controllerBean) {
        this.mControllerBean = controllerBean;

        // If the LiveData holds no value at this point, tempBean is null and the first tap on any
        // action button throws a NullPointerException.
        tempBean = mControllerBean.getValue();

        binding.locationIv.setOnClickListener((View view) -> {
            // The same bean is set again on every tap, so tapping one button twice still notifies
            // observers, because setValue dispatches without comparing values.
            tempBean.setType(MapControllerClickType.MY_LOCATION);
            mControllerBean.setValue(tempBean);
        });
        binding.userLl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.USER);
            mControllerBean.setValue(tempBean);
        });
        binding.layerLl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.LAYER);
            mControllerBean.setValue(tempBean);
        });
        binding.massifLl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.MASSIF);
            mControllerBean.setValue(tempBean);
        });
        binding.statisticLl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.STATISTIC);
            mControllerBean.setValue(tempBean);
        });
        binding.detailLl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.DETAIL);
            mControllerBean.setValue(tempBean);
        });
        binding.infoLl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.INFO);
            mControllerBean.setValue(tempBean);
        });
        binding.business.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.BUSINESS);
            mControllerBean.setValue(tempBean);
        });
        binding.buildLl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.BUILD);
            mControllerBean.setValue(tempBean);
        });
        binding.zoomInRl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.ZOOM_IN);
            mControllerBean.setValue(tempBean);
        });
        binding.zoomOutRl.setOnClickListener((View view) -> {
            tempBean.setType(MapControllerClickType.ZOOM_OUT);
            mControllerBean.setValue(tempBean);
        });
    }

    /**
     * Both groups animate over 400 ms toward opposite offsets. Showing moves the normal group 100
     * pt to the right and brings the select group back to 0; hiding reverses both, with pt2Px
     * converting the offsets to pixels.
     */
    public void isShowSelectButton(boolean isShow){
        if(isShow){
            binding.normalBtnGroup.animate().setDuration(400).translationX(AdaptScreenUtils.pt2Px(100F));
            binding.selectBtnGroup.animate().setDuration(400).translationX(AdaptScreenUtils.pt2Px(0F));
        }else{
            binding.normalBtnGroup.animate().setDuration(400).translationX(AdaptScreenUtils.pt2Px(0F));
            binding.selectBtnGroup.animate().setDuration(400).translationX(AdaptScreenUtils.pt2Px(100F));
        }
    }
}
