/*
 * Shows base records as a vertical list in a centered popup, using BaseListAdapter. If a listener
 * was set with setListener, a tapped row goes to it. With no listener, the tap saves the record as
 * the current base, finishes every activity AppManager tracks and opens the map route. The popup's
 * height is capped at 70% of the screen height.
 */
package com.valdevan.common.widget.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valdevan.common.bean.BaseBean;
import com.valdevan.common.utils.ARouterUtils;
import com.valdevan.common.utils.AppManager;
import com.valdevan.common.utils.UserUtils;
import com.valdevan.m_common.R;

import java.util.List;

public class SwitchBasePopup extends CenterPopupView {

    RecyclerView recyclerView;

    List<BaseBean> mBaseList;
    OnItemClickListener listener;


    public SwitchBasePopup(Context context, List<BaseBean> baseList) {
        super(context);
        this.mBaseList = baseList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.com_widget_switch_base;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // With a null list, no layout manager or adapter is attached and the list stays empty.
        if (mBaseList != null) {

            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            BaseListAdapter mAdapter = new BaseListAdapter(mBaseList);
            mAdapter.setListener(item -> {
                // The listener field is read at tap time, so setListener takes effect even when it
                // is called after the popup is shown.
                if (listener == null) {
                    UserUtils.saveCurBase(item);
                    AppManager.getAppManager().finishAllActivity();
                    ARouterUtils.pushName("/map/MapActivity");
                } else {
                    listener.onClick(item);
                }
            });
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected int getMaxHeight() {
        // On a 2000 px tall screen this gives 1400 px, and the int cast drops any fraction.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }


    @FunctionalInterface
    public interface OnItemClickListener {
        void onClick(BaseBean item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
