// Stand-in for the data binding runtime (androidx.databinding), not served by any registry: only what this app calls.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated binding classes: finds the layout's views for the generated constructors
 * and runs the generated executeBindings when bindings are pending.
 */
public abstract class ViewDataBinding {
    /** Tag of a view that has a binding expression but no id: "binding_N" puts it in slot N. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            executePendingBindings();
        }
    };

    /**
     * localFieldCount is the number of observable fields the layout's expressions watch; every
     * layout of this app watches none.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** Runs the bindings now if any are pending. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Runs the pending bindings on the UI thread's next turn; the root view holds the request
     * until it is attached to a window.
     */
    protected void requestRebind() {
        mRoot.post(mRebindRunnable);
    }

    /** Marks root as the root of this binding, so an outer binding's mapBindings skips its views. */
    protected void setRootTag(View root) {
        root.setTag(this);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the tree under root and returns the views in their slots: root in slot 0, a view
     * tagged "binding_N" in slot N, a view whose id is in viewsWithIds in that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        final Object tag = view.getTag();
        if (tag instanceof ViewDataBinding) {
            // The root of a binding already made (a custom view's own layout): its views are its own.
            return;
        }
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /**
     * Layouts included into a layout, with their slots. No layout of this app includes another, so
     * every generated table passes null.
     */
    protected static class IncludedLayouts {
    }
}
