/*
 * A toggleable overlay entry that shows an image and a title and holds a MapLayerShow value. Its
 * selected state is kept in a flag and shown only through the title colour. LayerManagerPopup
 * flips that flag on each click through getIsSelect and select, and reads getType to choose which
 * bean field to write.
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
import com.valdevan.m_map.databinding.MapWidgetLayerShowBinding;
import com.valdevan.m_map.utils.MapLayerShow;

public class LayerManageShowView extends RelativeLayout {

    MapWidgetLayerShowBinding binding;
    boolean mIsSelect = false;
    MapLayerShow mType;

    public LayerManageShowView(Context context) {
        this(context,null);
    }

    public LayerManageShowView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LayerManageShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout this RelativeLayout's child, and all
        // three constructors pass through here, so binding is never null after construction.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.map_widget_layer_show,this,true);
    }

    public void setData(MapLayerShow type,int resID,String title,boolean isSelect){
        this.mType = type;
        // The image is loaded at 28 dp, converted to pixels for the current screen.
        GlideImageUtils.loadImageLocal(getContext(),resID, binding.imageIv, ScreenUtils.dp2px(28d));
        binding.titleTv.setText(title);
        select(isSelect);
    }

    public void select(boolean isSelect){
        // The flag is stored before the colour changes, so getIsSelect always matches the colour
        // shown.
        this.mIsSelect = isSelect;
        if(isSelect){
            binding.titleTv.setTextColor(getResources().getColor(R.color.com_primary));
        }else{
            binding.titleTv.setTextColor(getResources().getColor(R.color.com_666666));
        }
    }


    public boolean getIsSelect(){
        return mIsSelect;
    }

    public MapLayerShow getType() {
        return mType;
    }
}
