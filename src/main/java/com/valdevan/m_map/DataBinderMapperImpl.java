/*
 * Maps layout resource ids and root view tags to the binding classes of this module's four
 * layouts. getDataBinder first turns a layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that layout
 * expects before building the matching binding. getLayoutId and convertBrIdToString do the reverse
 * lookups through two nested holder classes, whose tables Java fills on first use.
 * collectDependencies adds the mappers of the base adapters and the m_common module.
 */
package com.valdevan.m_map;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_map.databinding.MapActivityIndexBindingImpl;
import com.valdevan.m_map.databinding.MapWidgetControllerBindingImpl;
import com.valdevan.m_map.databinding.MapWidgetLayerShowBindingImpl;
import com.valdevan.m_map.databinding.MapWidgetLayerTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MAPACTIVITYINDEX = 1;

  private static final int LAYOUT_MAPWIDGETCONTROLLER = 2;

  private static final int LAYOUT_MAPWIDGETLAYERSHOW = 3;

  private static final int LAYOUT_MAPWIDGETLAYERTYPE = 4;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * checks below read 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_activity_index, LAYOUT_MAPACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_widget_controller, LAYOUT_MAPWIDGETCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_widget_layer_show, LAYOUT_MAPWIDGETLAYERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_widget_layer_type, LAYOUT_MAPWIDGETLAYERTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the lookup gives 0 and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root cannot be matched to a layout, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAPACTIVITYINDEX: {
          // The tag must equal this exact string; a map_activity_index root carrying, say,
          // "layout/map_widget_controller_0" throws IllegalArgumentException instead of being
          // bound by the wrong class.
          if ("layout/map_activity_index_0".equals(tag)) {
            return new MapActivityIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPWIDGETCONTROLLER: {
          if ("layout/map_widget_controller_0".equals(tag)) {
            return new MapWidgetControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_widget_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPWIDGETLAYERSHOW: {
          if ("layout/map_widget_layer_show_0".equals(tag)) {
            return new MapWidgetLayerShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_widget_layer_show is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPWIDGETLAYERTYPE: {
          if ("layout/map_widget_layer_type_0".equals(tag)) {
            return new MapWidgetLayerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_widget_layer_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag absent from InnerLayoutIdLookup, yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an unregistered id; 1 gives "vm", matching BR.vm.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdevan.m_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors BR in reverse: key 0 is "_all" and key 1 is "vm", the same numbers BR declares.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * These keys are the same tag strings getDataBinder compares, so a tag that getLayoutId resolves
   * also passes the tag check there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/map_activity_index_0", com.valdevan.m_map.R.layout.map_activity_index);
      sKeys.put("layout/map_widget_controller_0", com.valdevan.m_map.R.layout.map_widget_controller);
      sKeys.put("layout/map_widget_layer_show_0", com.valdevan.m_map.R.layout.map_widget_layer_show);
      sKeys.put("layout/map_widget_layer_type_0", com.valdevan.m_map.R.layout.map_widget_layer_type);
    }
  }
}
