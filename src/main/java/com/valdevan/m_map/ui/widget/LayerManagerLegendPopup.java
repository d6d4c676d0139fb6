/*
 * Shows the map_popup_legend layout in a popup attached sideways to its anchor view, with no extra
 * setup; MapControllerView opens it from the legend icon.
 */
package com.valdevan.m_map.ui.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.valdevan.m_map.R;

public class LayerManagerLegendPopup  extends HorizontalAttachPopupView {
    public LayerManagerLegendPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.map_popup_legend;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }
}
