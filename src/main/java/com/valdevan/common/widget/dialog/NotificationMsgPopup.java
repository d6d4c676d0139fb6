/*
 * Shows a full-screen-width position popup whose single text view shows the title passed to the
 * constructor.
 */
package com.valdevan.common.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.valdevan.m_common.R;

public class NotificationMsgPopup extends PositionPopupView {

    private String mTitle;


    public NotificationMsgPopup(Context context, String title) {
        super(context);
        mTitle = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.com_widget_sign;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The constructor only stores the title, and it is applied here once the popup's layout
        // exists.
        TextView mTv = findViewById(R.id.contentTv);
        mTv.setText(mTitle);
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

}
