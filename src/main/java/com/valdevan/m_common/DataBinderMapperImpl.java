/*
 * Maps layout ids to binding classes for the data binding library, and maps root-view tags back to
 * layout ids. getDataBinder first turns the layout id into a local constant. It then requires the
 * root view's tag to equal the one expected for that layout before constructing the binding.
 * getLayoutId and convertBrIdToString read the two nested holder tables, which are filled the
 * first time each is used.
 */
package com.valdevan.m_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_common.databinding.ComActivityImageLookBindingImpl;
import com.valdevan.m_common.databinding.ComActivityImageLookItemBindingImpl;
import com.valdevan.m_common.databinding.ComActivityWebViewBindingImpl;
import com.valdevan.m_common.databinding.ComWidgetRemarkBindingImpl;
import com.valdevan.m_common.databinding.ComWidgetReplyBindingImpl;
import com.valdevan.m_common.databinding.ComWidgetSwitchBaseItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the six com_* layouts of m_common to binding classes; only the base adapters mapper
 * comes from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These constants only serve as switch labels. They must stay distinct and above 0, since 0 is
   * the lookup's not-found value.
   */
  private static final int LAYOUT_COMACTIVITYIMAGELOOK = 1;

  private static final int LAYOUT_COMACTIVITYIMAGELOOKITEM = 2;

  private static final int LAYOUT_COMACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_COMWIDGETREMARK = 4;

  private static final int LAYOUT_COMWIDGETREPLY = 5;

  private static final int LAYOUT_COMWIDGETSWITCHBASEITEM = 6;

  /**
   * Turns a layout resource id into a local constant from 1 to 6; an unlisted id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each entry pairs an R.layout id with its constant. A new layout needs an entry here, a case
    // in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_activity_image_look, LAYOUT_COMACTIVITYIMAGELOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_activity_image_look_item, LAYOUT_COMACTIVITYIMAGELOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_activity_web_view, LAYOUT_COMACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_widget_remark, LAYOUT_COMWIDGETREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_widget_reply, LAYOUT_COMWIDGETREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_widget_switch_base_item, LAYOUT_COMWIDGETSWITCHBASEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of these six, so this mapper returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag cannot be checked, so this throws instead of
      // returning a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMACTIVITYIMAGELOOK: {
          // The accepted tag is the same string InnerLayoutIdLookup maps to this layout. A view
          // with the right layout id but any other tag throws on the next line, and each case
          // below works the same way.
          if ("layout/com_activity_image_look_0".equals(tag)) {
            return new ComActivityImageLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_activity_image_look is invalid. Received: " + tag);
        }
        case  LAYOUT_COMACTIVITYIMAGELOOKITEM: {
          if ("layout/com_activity_image_look_item_0".equals(tag)) {
            return new ComActivityImageLookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_activity_image_look_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMACTIVITYWEBVIEW: {
          if ("layout/com_activity_web_view_0".equals(tag)) {
            return new ComActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMWIDGETREMARK: {
          if ("layout/com_widget_remark_0".equals(tag)) {
            return new ComWidgetRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_widget_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_COMWIDGETREPLY: {
          if ("layout/com_widget_reply_0".equals(tag)) {
            return new ComWidgetReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_widget_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_COMWIDGETSWITCHBASEITEM: {
          if ("layout/com_widget_switch_base_item_0".equals(tag)) {
            return new ComWidgetSwitchBaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_widget_switch_base_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; a listed layout without one throws. Every other path
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same not-found value INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list and a fresh base-adapters mapper are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised only when first touched, so this table is built on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag. It is built on the first
   * getLayoutId call, for the same reason as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/com_activity_image_look_0", com.valdevan.m_common.R.layout.com_activity_image_look);
      sKeys.put("layout/com_activity_image_look_item_0", com.valdevan.m_common.R.layout.com_activity_image_look_item);
      sKeys.put("layout/com_activity_web_view_0", com.valdevan.m_common.R.layout.com_activity_web_view);
      sKeys.put("layout/com_widget_remark_0", com.valdevan.m_common.R.layout.com_widget_remark);
      sKeys.put("layout/com_widget_reply_0", com.valdevan.m_common.R.layout.com_widget_reply);
      sKeys.put("layout/com_widget_switch_base_item_0", com.valdevan.m_common.R.layout.com_widget_switch_base_item);
    }
  }
}
