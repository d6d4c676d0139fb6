package com.valdevan.m_map.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The map's legend icon, an image the controller view opens the legend from.
 */
public class AdsorbentViews extends AppCompatImageView {

    public AdsorbentViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
