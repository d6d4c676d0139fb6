/*
 * Holds the views of com_activity_image_look, resolved once when the binding is built, and tracks
 * whether a bind pass is pending with one dirty-flag word. The public constructor maps the view
 * tree into a four-slot array through sViewsWithIds. It hands slots 1 to 3 to the base class and
 * keeps slot 0 as the root layout. Only the vm variable is accepted, and storing it raises no
 * dirty bit. No view property here depends on the model, so executeBindings only clears the flags
 * that invalidateAll set.
 */
package com.valdevan.m_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_common.BR;
import com.valdevan.m_common.R;

public class ComActivityImageLookBindingImpl extends ComActivityImageLookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0
        // belongs to the root, so the three ids use slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mViewPager, 1);
        sViewsWithIds.put(R.id.mToolbarBackBtn, 2);
        sViewsWithIds.put(R.id.mGalleryIndicatorTv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ComActivityImageLookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is the root plus three views with ids, which is the highest slot in
        // sViewsWithIds plus one. A smaller count would leave the casts below reading slots that
        // don't exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComActivityImageLookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valdevan.common.widget.button.RoundedButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root layout's tag is cleared first so that setRootTag leaves the root tagged with
        // this binding and nothing else.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and requests a rebind, so the first bind pass runs even though no
        // variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets. Any nonzero value makes
                // hasPendingBindings report true until executeBindings sets it back to zero.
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
        // An id other than BR.vm returns false, so the caller can tell the variable isn't part of
        // this layout. A non-null value of the wrong type for vm throws ClassCastException at the
        // cast.
        if (BR.vm == variableId) {
            setVm((com.valdevan.common.widget.image.ImageLookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdevan.common.widget.image.ImageLookViewModel Vm) {
        // This sets no dirty bit and sends no notification, so swapping the model doesn't schedule
        // a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so changes in bound objects never start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a bind pass only resets the flags, and after it
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
