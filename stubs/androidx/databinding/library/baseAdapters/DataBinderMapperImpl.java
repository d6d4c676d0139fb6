// Stand-in for the data binding runtime (androidx.databinding), not served by any registry: only what this app calls.
package androidx.databinding.library.baseAdapters;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mapper of the base adapters library, which every module's mapper lists as a dependency. The
 * library has no layouts; its only variable id is _all (0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> BR_KEYS = new SparseArray<String>(1);

    static {
        BR_KEYS.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BR_KEYS.get(id);
    }
}
