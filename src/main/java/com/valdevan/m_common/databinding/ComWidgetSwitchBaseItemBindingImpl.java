/*
 * Turns an inflated row into a binding: the constructor collects the root and the three labels
 * into a four-slot array and passes the labels to the superclass. With nothing to bind, the
 * dirty-flag methods only track whether a rebind is pending.
 */
package com.valdevan.m_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_common.R;

/**
 * Binds com_widget_switch_base_item, which has no variables and no expressions; BaseListAdapter
 * fills the labels itself.
 */
public class ComWidgetSwitchBaseItemBindingImpl extends ComWidgetSwitchBaseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 take the views with these ids and slot 0 holds the root, hence the size 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameTv, 1);
        sViewsWithIds.put(R.id.countTv, 2);
        sViewsWithIds.put(R.id.addressTv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ComWidgetSwitchBaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComWidgetSwitchBaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is addressTv, slot 2 countTv and slot 1 nameTv, matching the parameter order of
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once the views are mapped. setRootTag then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and dropped, since this layout stores none.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a pass counts as pending from the start. Later reads and
     * writes go through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
