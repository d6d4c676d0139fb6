/*
 * Concrete splash binding: mapBindings reduces the inflated tree to a one-slot array holding the
 * root, which the private constructor keeps before requesting a first rebind through
 * invalidateAll. mDirtyFlags, guarded by this object's monitor, is the only state the methods
 * share. invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it. setVm
 * and setVariable store the model without touching the flags.
 */
package com.valdevan.m_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_main.BR;

/**
 * Concrete binding for main_activity_splash. vm is stored but no expression reads it, so
 * executeBindings only clears the dirty flags.
 */
public class MainActivitySplashBindingImpl extends MainActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the root FrameLayout, in slot 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 1 because sViewsWithIds is null and no child view is looked up,
        // leaving only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removing the layout tag and then calling setRootTag leaves the root associated with this
        // binding rather than with the layout marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so mboundView0 is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; since setVm sets no bit, only this path makes bindings
                // pending after construction.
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
        // Returns false for any id but BR.vm; a vm that is not a SplashViewModel fails the cast.
        if (BR.vm == variableId) {
            setVm((com.valdevan.main.vm.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdevan.main.vm.SplashViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so there is never anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
