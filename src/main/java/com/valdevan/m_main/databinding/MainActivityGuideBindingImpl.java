/*
 * Binds main_activity_guide: the public constructor has mapBindings walk the inflated tree into a
 * seven-slot array. The private constructor hands slots 1 to 6 to the superclass view fields,
 * keeps slot 0 as the root, then marks everything dirty. The only state the methods share is
 * mDirtyFlags, read and written under this object's monitor. invalidateAll sets it,
 * executeBindings zeroes it and hasPendingBindings tests it for nonzero.
 */
package com.valdevan.m_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_main.BR;
import com.valdevan.m_main.R;

/**
 * Concrete binding for main_activity_guide. vm is stored but no expression reads it, so
 * executeBindings only clears the dirty flags.
 */
public class MainActivityGuideBindingImpl extends MainActivityGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6; slot 0 is the root RelativeLayout, so mapBindings needs size 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mViewPager, 1);
        sViewsWithIds.put(R.id.linIndex, 2);
        sViewsWithIds.put(R.id.index1, 3);
        sViewsWithIds.put(R.id.index2, 4);
        sViewsWithIds.put(R.id.index3, 5);
        sViewsWithIds.put(R.id.startLl, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to fill the array before this object exists, so its result passes
        // through the private constructor instead of being assigned to fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's layout tag after mapping, then calling setRootTag, leaves the root
        // associated with this binding instead of the layout marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Any id other than BR.vm returns false, so the caller learns the variable is not in this
        // layout; a vm of another type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.valdevan.main.vm.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdevan.main.vm.GuideViewModel Vm) {
        // Sets no dirty bit and requests no rebind, so assigning vm leaves hasPendingBindings
        // unchanged.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever asks for a rebind.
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
