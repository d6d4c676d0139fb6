/*
 * Typed binding for the map_widget_layer_type layout, exposing an avatar image, a border, a
 * selection image and a title, with no binding variables. borderIv is typed as a plain View, so
 * only View methods are available on it without a cast. The inflate and bind overloads all route
 * to R.layout.map_widget_layer_type, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdevan.m_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_map.R;

public abstract class MapWidgetLayerTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final View borderIv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Views arrive in the alphabetical order of the field names, so a subclass must pass them in
   * that order; swapping avatarIv and selectIv compiles but wires the wrong images.
   */
  protected MapWidgetLayerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIv, View borderIv, ImageView selectIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.borderIv = borderIv;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static MapWidgetLayerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetLayerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the returned tree is
    // not added to it.
    return ViewDataBinding.<MapWidgetLayerTypeBinding>inflateInternal(inflater, R.layout.map_widget_layer_type, root, attachToRoot, component);
  }

  @NonNull
  public static MapWidgetLayerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetLayerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return ViewDataBinding.<MapWidgetLayerTypeBinding>inflateInternal(inflater, R.layout.map_widget_layer_type, null, false, component);
  }

  @NonNull
  public static MapWidgetLayerTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetLayerTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the mapper checks that its root tag matches this
    // layout before the cast.
    return (MapWidgetLayerTypeBinding)bind(component, view, R.layout.map_widget_layer_type);
  }
}
