/*
 * Maps main_activity_guide and main_activity_splash to their binding classes after checking each
 * root view's tag, and maps those tags back to layout ids. Both getDataBinder overloads go through
 * INTERNAL_LAYOUT_ID_LOOKUP first. getLayoutId and convertBrIdToString read nested holder tables
 * that are filled on first use.
 */
package com.valdevan.m_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_main.databinding.MainActivityGuideBindingImpl;
import com.valdevan.m_main.databinding.MainActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's two layouts (guide and splash) to binding classes; the mappers from
 * collectDependencies cover the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These constants are switch labels only; a new one must differ from these and from 0, the
   * lookup's not-found value.
   */
  private static final int LAYOUT_MAINACTIVITYGUIDE = 1;

  private static final int LAYOUT_MAINACTIVITYSPLASH = 2;

  /**
   * Turns a layout resource id into a local constant from 1 to 2; an unlisted id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_guide, LAYOUT_MAINACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of these two, so this mapper returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYGUIDE: {
          // Only this exact tag is accepted; any other tag value for this layout id throws
          // IllegalArgumentException.
          if ("layout/main_activity_guide_0".equals(tag)) {
            return new MainActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; every path that does not throw ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 and 1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Listing the m_common mapper lets m_common's layouts resolve through this mapper's
    // dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdevan.m_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each holder table is built when its class is first touched, not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/main_activity_guide_0", com.valdevan.m_main.R.layout.main_activity_guide);
      sKeys.put("layout/main_activity_splash_0", com.valdevan.m_main.R.layout.main_activity_splash);
    }
  }
}
