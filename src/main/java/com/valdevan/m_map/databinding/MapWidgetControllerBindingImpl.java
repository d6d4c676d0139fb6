/*
 * Concrete binding for map_widget_controller. mapBindings fills an 18-slot array, with the root
 * RelativeLayout in slot 0 and the views named in sViewsWithIds in slots 1 to 17. The private
 * constructor then hands those slots to the parent in the parent's parameter order. There are no
 * variables or expressions, so executeBindings only clears mDirtyFlags.
 */
package com.valdevan.m_map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_map.R;

public class MapWidgetControllerBindingImpl extends MapWidgetControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id owns one array slot, and the size 18 given to mapBindings is these 17 ids plus
        // the root.
        sViewsWithIds.put(R.id.meBtnGroup, 1);
        sViewsWithIds.put(R.id.userLl, 2);
        sViewsWithIds.put(R.id.normalBtnGroup, 3);
        sViewsWithIds.put(R.id.groupBtnLl, 4);
        sViewsWithIds.put(R.id.layerLl, 5);
        sViewsWithIds.put(R.id.massifLl, 6);
        sViewsWithIds.put(R.id.statisticLl, 7);
        sViewsWithIds.put(R.id.selectBtnGroup, 8);
        sViewsWithIds.put(R.id.detailLl, 9);
        sViewsWithIds.put(R.id.infoLl, 10);
        sViewsWithIds.put(R.id.business, 11);
        sViewsWithIds.put(R.id.buildLl, 12);
        sViewsWithIds.put(R.id.zoomCd, 13);
        sViewsWithIds.put(R.id.zoomInRl, 14);
        sViewsWithIds.put(R.id.zoomOutRl, 15);
        sViewsWithIds.put(R.id.legendIv, 16);
        sViewsWithIds.put(R.id.locationIv, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MapWidgetControllerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before this(...) delegates, because the private constructor needs
        // the filled array for the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MapWidgetControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters; for example, the first argument,
        // buildLl, takes bindings[12], the slot registered for R.id.buildLl above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.valdevan.m_map.ui.widget.AdsorbentViews) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Slot 0 is always the root, which has no id entry in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means bindings are pending until executeBindings sets it to 0.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed to the parent
        // is 0, so nothing here triggers a rebind.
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
