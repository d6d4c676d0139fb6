/*
 * Holds the views of com_activity_image_look_item and keeps one dirty-flag word that records
 * whether a bind pass is pending. The public constructor maps the tree into three slots: the root
 * layout, the photo view and the progress bar. It passes the last two up to the base class and
 * keeps the root here. Setting the vm variable only stores the reference, and executeBindings only
 * clears the flags, so the model never changes these views directly.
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

public class ComActivityImageLookItemBindingImpl extends ComActivityImageLookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The photo view maps to slot 1 and the progress bar to slot 2. Slot 0 is the root, which
        // is why the array below has three entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGalleryIv, 1);
        sViewsWithIds.put(R.id.mGalleryProgressBar, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ComActivityImageLookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 must be the highest slot in sViewsWithIds plus one, or the casts of
        // bindings[1] and bindings[2] would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComActivityImageLookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bm.library.PhotoView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag runs, so afterwards the root's tag
        // holds only this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. hasPendingBindings reports true until the
                // next executeBindings sets the flags back to zero.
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
        // Only BR.vm is recognised, and any other id returns false. A non-null vm value of another
        // type fails at the cast.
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
        // No dirty bit is raised here, so changing the model doesn't schedule a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so changes inside a bound object never start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so a bind pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
