/*
 * Resolves this module's layouts to bindings. getDataBinder maps a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks the root view's tag and constructs the
 * matching Impl. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns variable ids into names via InnerBrLookup. Both nested lookups are
 * filled in static initialisers on first use. A layout this mapper does not know gets null, and
 * the mappers from collectDependencies handle it instead.
 */
package com.valdevan.m_me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_me.databinding.MeActivityIndexBindingImpl;
import com.valdevan.m_me.databinding.MeActivityLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's two layouts (profile and login) to binding classes; the mappers from
 * collectDependencies cover the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MEACTIVITYINDEX = 1;

  private static final int LAYOUT_MEACTIVITYLOGIN = 2;

  /**
   * Turns a layout resource id into a local constant from 1 to 2; an unlisted id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_activity_index, LAYOUT_MEACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_activity_login, LAYOUT_MEACTIVITYLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of these two, so this mapper returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // A view inflated from a bound layout carries a tag such as layout/me_activity_index_0;
      // without one it was not inflated as a binding layout, so this fails hard.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEACTIVITYINDEX: {
          // The tag must name the same layout as layoutId; a me_activity_login view passed with
          // me_activity_index's id throws here instead of being bound by the wrong class.
          if ("layout/me_activity_index_0".equals(tag)) {
            return new MeActivityIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACTIVITYLOGIN: {
          if ("layout/me_activity_login_0".equals(tag)) {
            return new MeActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_activity_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Even for a known layout id, this overload only checks that the first view has a tag and then
    // returns null.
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
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap, which is returned as 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts and variables of the base adapters library and of the m_common module are resolved
    // by these two mappers, not by this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdevan.m_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys match this module's BR constants, so convertBrIdToString(BR.vm) gives "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Keys are the root-view tags checked in getDataBinder, so the two tables must stay in step.
      sKeys.put("layout/me_activity_index_0", com.valdevan.m_me.R.layout.me_activity_index);
      sKeys.put("layout/me_activity_login_0", com.valdevan.m_me.R.layout.me_activity_login);
    }
  }
}
