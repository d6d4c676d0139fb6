// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.impl;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** The view of the list popups: the title (when not empty) and one row per item. */
final class SelectList {

    private SelectList() {
    }

    static View create(BasePopupView popup, String title, String[] data, OnSelectListener listener) {
        int rowPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                popup.getResources().getDisplayMetrics());
        LinearLayout rows = new LinearLayout(popup.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            rows.addView(row(popup, title, rowPadding, Color.GRAY));
        }
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = row(popup, data[i], rowPadding, Color.BLACK);
            // Picking an item reports it and closes the popup.
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
                popup.dismiss();
            });
            rows.addView(row);
        }
        ScrollView scrollView = new ScrollView(popup.getContext());
        scrollView.addView(rows);
        return scrollView;
    }

    private static TextView row(BasePopupView popup, String text, int padding, int color) {
        TextView row = new TextView(popup.getContext());
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }
}
