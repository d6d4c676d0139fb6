/*
 * Concrete binding for map_activity_index. The public constructor walks the inflated tree once
 * with mapBindings, and the private constructor casts the resulting array into typed fields. Slot
 * 0 holds the root FrameLayout, and the ids in sViewsWithIds choose slots 1 and 2. No expressions
 * bind any view, so executeBindings only clears mDirtyFlags, which hasPendingBindings reports
 * under synchronized(this).
 */
package com.valdevan.m_map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_map.BR;
import com.valdevan.m_map.R;

public class MapActivityIndexBindingImpl extends MapActivityIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id mapView lands in bindings[1] and is passed as the mapView
        // argument; the array size 3 covers the root plus these two views.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.mapControllerV, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MapActivityIndexBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapActivityIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valdevan.m_map.ui.widget.MapControllerView) bindings[2]
            , (org.osmdroid.views.MapView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is removed here, and setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.vm is accepted, and every other id returns false; a value that is not a
        // MapViewModel throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.valdevan.m_map.vm.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdevan.m_map.vm.MapViewModel Vm) {
        // Stores the model only; it neither changes mDirtyFlags nor requests a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
