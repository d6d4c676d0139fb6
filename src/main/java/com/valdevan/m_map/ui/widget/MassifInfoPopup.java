package com.valdevan.m_map.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.valdevan.m_map.R;

/**
 * Bottom sheet with the selected plot's information. Built once by MapUtils and shown again on later taps.
 */
public class MassifInfoPopup extends BottomPopupView {

    public MassifInfoPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.map_popup_massif_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.closeIv).setOnClickListener((View v) -> {
            dismiss();
        });
    }
}
