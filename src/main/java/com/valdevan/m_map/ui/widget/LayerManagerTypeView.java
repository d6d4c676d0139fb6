/*
 * One base-map choice in LayerManagerPopup: it loads an image and a title and shows selection by
 * toggling a border view, a check view and the title colour. Unlike LayerManageShowView, it keeps
 * no selected flag. The popup enforces the single selection by deselecting every entry and then
 * selecting the clicked one, and it reads getType to store that choice.
 */
package com.valdevan.m_map.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.valdevan.common.image.utils.GlideImageUtils;
import com.valdevan.common.utils.ScreenUtils;
import com.valdevan.m_map.R;
import com.valdevan.m_map.databinding.MapWidgetLayerTypeBinding;
import com.valdevan.m_map.utils.MapLayerType;

public class LayerManagerTypeView extends RelativeLayout {

    MapWidgetLayerTypeBinding binding;
    private MapLayerType mType;

    public LayerManagerTypeView(Context context) {
        this(context,null);
    }

    public LayerManagerTypeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LayerManagerTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout this view's child, so binding is set
        // by every constructor.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.map_widget_layer_type,this,true);
    }

    public void setData(MapLayerType type,int resID,String title,boolean isSelect){
        this.mType = type;
        // The image is loaded at 28 dp, converted to pixels.
        GlideImageUtils.loadImageLocal(getContext(),resID, binding.avatarIv, ScreenUtils.dp2px(28d));
        binding.titleTv.setText(title);
        select(isSelect);
    }

    public void select(boolean isSelect){
        if(isSelect){
            binding.borderIv.setVisibility(VISIBLE);
            binding.selectIv.setVisibility(VISIBLE);
            binding.titleTv.setTextColor(getResources().getColor(R.color.com_primary));
        }else{
            // GONE rather than INVISIBLE means the border and check views take no layout space
            // while the entry is deselected.
            binding.borderIv.setVisibility(GONE);
            binding.selectIv.setVisibility(GONE);
            binding.titleTv.setTextColor(getResources().getColor(R.color.com_666666));
        }
    }


    /**
     * This returns null until setData has been called.
     */
    public MapLayerType getType() {
        return mType;
    }
}
