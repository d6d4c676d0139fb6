/*
 * Subclasses give one row layout and a bindView that fills its binding. The adapter inflates that
 * layout once per view holder, keeps the binding on the holder, and on each bind hands it the item
 * from mList at that position.
 */
package com.valdevan.common.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over mList: each row is the binding of getLayoutId(), filled by bindView.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder> {

    /**
     * getItemCount reads this list's size directly, so a subclass that changes the list must also
     * call one of the adapter's notify methods for RecyclerView to see the change.
     */
    protected List<T> mList = new ArrayList<>();

    protected abstract int getLayoutId();

    protected abstract void bindView(ViewDataBinding binding, T item, int position);

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        bindView(holder.binding, mList.get(position), position);
        // Applies the values set in bindView now rather than on the next frame, so the row is
        // measured with its real content in the current layout pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
