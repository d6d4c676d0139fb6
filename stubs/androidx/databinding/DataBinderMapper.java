// Stand-in for the data binding runtime (androidx.databinding), not served by any registry: only what this app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. Each module generates one (DataBinderMapperImpl); the
 * app-level androidx.databinding.DataBinderMapperImpl asks them all.
 */
public abstract class DataBinderMapper {
    /** The binding of the layout whose root is view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout whose root is a merge tag, inflated as several views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a variable id of BR, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; none unless a module overrides it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
