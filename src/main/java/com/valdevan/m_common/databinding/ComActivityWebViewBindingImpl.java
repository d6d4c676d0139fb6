/*
 * Holds the title bar and web view of com_activity_web_view and tracks whether a bind pass is
 * pending with one dirty-flag word. The public constructor maps the tree into three slots, passes
 * the web view and title bar up to the base class, and keeps the root LinearLayout itself. The vm
 * variable is stored when it is set but not read here, and executeBindings only clears the flags
 * raised by invalidateAll.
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

public class ComActivityWebViewBindingImpl extends ComActivityWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title bar takes slot 1 and the web view slot 2. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.com_web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ComActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root plus the two views with ids. It must be at least the
        // highest slot here plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor lists the web view before the title bar, so slot 2 is passed before
        // slot 1. Swapping them would break the casts.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            , (com.valdevan.common.widget.title_bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root layout's tag before setRootTag leaves only this binding on the root's
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit raised here. Any nonzero value makes hasPendingBindings
                // return true until the next bind pass.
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
        // Only BR.vm is accepted, and any other id returns false. A non-null vm of another type
        // throws at the cast.
        if (BR.vm == variableId) {
            setVm((com.valdevan.common.widget.web_view.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdevan.common.widget.web_view.WebViewViewModel Vm) {
        // Stores the model without raising a dirty bit, so no rebind is scheduled.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so observable changes inside the model never start a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a bind pass only sets the flags back to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
