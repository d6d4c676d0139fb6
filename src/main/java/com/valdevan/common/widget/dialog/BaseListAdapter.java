/*
 * Binds base records into list rows showing the name, a plot-count and area line, and the address,
 * and passes a row tap to an optional listener. SwitchBasePopup creates it with its list and sets
 * the listener. The listener field is read only when a row is tapped, so it can be set after
 * binding.
 */
package com.valdevan.common.widget.dialog;

import androidx.databinding.ViewDataBinding;

import com.valdevan.common.base.BaseRecyclerAdapter;
import com.valdevan.common.bean.BaseBean;
import com.valdevan.m_common.R;
import com.valdevan.m_common.databinding.ComWidgetSwitchBaseItemBinding;

import java.util.List;

public class BaseListAdapter extends BaseRecyclerAdapter<BaseBean> {

    OnItemClickListener listener;


    /**
     * Clears the inherited mList and copies the given entries into it, instead of keeping the
     * caller's list reference.
     */
    BaseListAdapter(List<BaseBean> mList) {

        this.mList.clear();
        this.mList.addAll(mList);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.com_widget_switch_base_item;
    }

    @Override
    protected void bindView(ViewDataBinding binding, BaseBean item, int position) {

        ComWidgetSwitchBaseItemBinding mBinding = (ComWidgetSwitchBaseItemBinding) binding;

        mBinding.nameTv.setText(item.getName());
        // The plot total and area are joined with Chinese unit labels into a single line of text.
        mBinding.countTv.setText(item.getMassifTotal() + "个地块，" + item.getArea() + "亩");
        mBinding.addressTv.setText(item.getAddress());

        mBinding.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onClick(item);
        });
    }


    @FunctionalInterface
    public interface OnItemClickListener {
        void onClick(BaseBean item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
