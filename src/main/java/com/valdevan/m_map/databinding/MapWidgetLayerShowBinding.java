/*
 * Typed binding for the map_widget_layer_show layout, exposing its image and title views and no
 * binding variables. The two fields are final and set once by the constructor from views the
 * subclass found. Every inflate and bind overload routes to R.layout.map_widget_layer_show, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class MapWidgetLayerShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView titleTv;

  protected MapWidgetLayerShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIv = imageIv;
    this.titleTv = titleTv;
  }

  /**
   * With attachToRoot true the result is added to root; otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static MapWidgetLayerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetLayerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapWidgetLayerShowBinding>inflateInternal(inflater, R.layout.map_widget_layer_show, root, attachToRoot, component);
  }

  @NonNull
  public static MapWidgetLayerShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetLayerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout parameters are not applied and the view stays detached.
    return ViewDataBinding.<MapWidgetLayerShowBinding>inflateInternal(inflater, R.layout.map_widget_layer_show, null, false, component);
  }

  @NonNull
  public static MapWidgetLayerShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetLayerShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds because the mapper returns
    // MapWidgetLayerShowBindingImpl for this layout id and tag.
    return (MapWidgetLayerShowBinding)bind(component, view, R.layout.map_widget_layer_show);
  }
}
