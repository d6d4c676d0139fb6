package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app-level mapper DataBindingUtil binds through. It holds every module's mapper and the
 * mappers each one collects as dependencies, each class once, and asks them in the order added.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<Class<? extends DataBinderMapper>>();

  private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

  DataBinderMapperImpl() {
    addMapper(new com.valdevan.m_common.DataBinderMapperImpl());
    addMapper(new com.valdevan.m_main.DataBinderMapperImpl());
    addMapper(new com.valdevan.m_map.DataBinderMapperImpl());
    addMapper(new com.valdevan.m_me.DataBinderMapperImpl());
  }

  /**
   * m_main, m_map and m_me all depend on m_common and the base adapters; a class already held is
   * skipped, so each layout is looked up in one mapper only.
   */
  private void addMapper(DataBinderMapper mapper) {
    if (mExistingMappers.add(mapper.getClass())) {
      mMappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      int result = mapper.getLayoutId(tag);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mMappers) {
      String result = mapper.convertBrIdToString(id);
      if (result != null) {
        return result;
      }
    }
    return null;
  }
}
