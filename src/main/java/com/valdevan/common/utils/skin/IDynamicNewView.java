package com.valdevan.common.utils.skin;

import android.view.View;
import android.widget.TextView;

import com.valdevan.common.utils.skin.attr.base.DynamicAttr;

import java.util.List;

/**
 * A screen that takes views created in code into its skin factory, so they follow the skin as
 * inflated ones do.
 */
public interface IDynamicNewView {
    void dynamicAddView(View view, List<DynamicAttr> pDAttrs);

    void dynamicAddView(View view, String attrName, int attrValueResId);

    void dynamicAddFontView(TextView textView);
}
