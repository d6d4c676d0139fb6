/*
 * Typed binding for the map_activity_index layout, exposing the controller view, the osmdroid
 * MapView and a MapViewModel variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.map_activity_index. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setVm.
 */
package com.valdevan.m_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_map.R;
import com.valdevan.m_map.ui.widget.MapControllerView;
import com.valdevan.m_map.vm.MapViewModel;

import org.osmdroid.views.MapView;

public abstract class MapActivityIndexBinding extends ViewDataBinding {
  @NonNull
  public final MapControllerView mapControllerV;

  @NonNull
  public final MapView mapView;

  /**
   * Written only through setVm, so getVm returns null until a model is set.
   */
  @Bindable
  protected MapViewModel mVm;

  protected MapActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapControllerView mapControllerV, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapControllerV = mapControllerV;
    this.mapView = mapView;
  }

  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MapActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapActivityIndexBinding>inflateInternal(inflater, R.layout.map_activity_index, root, attachToRoot, component);
  }

  @NonNull
  public static MapActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied, and the view is not attached to
    // anything.
    return ViewDataBinding.<MapActivityIndexBinding>inflateInternal(inflater, R.layout.map_activity_index, null, false, component);
  }

  @NonNull
  public static MapActivityIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapActivityIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that bind builds for this layout id; a root whose tag does
    // not match the layout makes DataBinderMapperImpl.getDataBinder throw.
    return (MapActivityIndexBinding)bind(component, view, R.layout.map_activity_index);
  }
}
