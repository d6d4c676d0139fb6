/*
 * Binds the layer-type item layout without any data variables: the constructor maps the root
 * LinearLayout and four child views by index, hands the children to the superclass, and then marks
 * everything dirty. Rebind state lives in one dirty-flag word, which invalidateAll sets to 0x1 and
 * executeBindings clears, so hasPendingBindings is true only between those two calls.
 */
package com.valdevan.m_map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_map.R;

public class MapWidgetLayerTypeBindingImpl extends MapWidgetLayerTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that mapBindings fills; slots 1 to 4 must match the casts in
        // the private constructor, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarIv, 1);
        sViewsWithIds.put(R.id.borderIv, 2);
        sViewsWithIds.put(R.id.selectIv, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MapWidgetLayerTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: the root at index 0 plus the four ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapWidgetLayerTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the single flag and requests a rebind, so the binding reports pending work
        // until executeBindings runs.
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
        // Any variableId is accepted and reported as set, but nothing is stored, because this
        // binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only clears the flags, since there are no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
