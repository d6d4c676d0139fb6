/*
 * Typed handle to the views of the map_widget_controller layout. It covers three CardView button
 * groups, a zoom card with zoom-in and zoom-out areas, several LinearLayout entries, a legend
 * AdsorbentViews and a location ImageView. Each field is final and set once by the constructor
 * from views the subclass found. The class declares no binding variables. All inflate and bind
 * overloads resolve to R.layout.map_widget_controller, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdevan.m_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_map.R;
import com.valdevan.m_map.ui.widget.AdsorbentViews;

public abstract class MapWidgetControllerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buildLl;

  @NonNull
  public final LinearLayout business;

  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final LinearLayout groupBtnLl;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LinearLayout layerLl;

  @NonNull
  public final AdsorbentViews legendIv;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final LinearLayout massifLl;

  @NonNull
  public final CardView meBtnGroup;

  @NonNull
  public final CardView normalBtnGroup;

  @NonNull
  public final CardView selectBtnGroup;

  @NonNull
  public final LinearLayout statisticLl;

  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final CardView zoomCd;

  @NonNull
  public final RelativeLayout zoomInRl;

  @NonNull
  public final RelativeLayout zoomOutRl;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout's order. The
   * subclass must pass its array slots in exactly this order; swapping two LinearLayout arguments
   * still compiles but wires the wrong views.
   */
  protected MapWidgetControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buildLl, LinearLayout business, LinearLayout detailLl, LinearLayout groupBtnLl,
      LinearLayout infoLl, LinearLayout layerLl, AdsorbentViews legendIv, ImageView locationIv,
      LinearLayout massifLl, CardView meBtnGroup, CardView normalBtnGroup,
      CardView selectBtnGroup, LinearLayout statisticLl, LinearLayout userLl, CardView zoomCd,
      RelativeLayout zoomInRl, RelativeLayout zoomOutRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildLl = buildLl;
    this.business = business;
    this.detailLl = detailLl;
    this.groupBtnLl = groupBtnLl;
    this.infoLl = infoLl;
    this.layerLl = layerLl;
    this.legendIv = legendIv;
    this.locationIv = locationIv;
    this.massifLl = massifLl;
    this.meBtnGroup = meBtnGroup;
    this.normalBtnGroup = normalBtnGroup;
    this.selectBtnGroup = selectBtnGroup;
    this.statisticLl = statisticLl;
    this.userLl = userLl;
    this.zoomCd = zoomCd;
    this.zoomInRl = zoomInRl;
    this.zoomOutRl = zoomOutRl;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MapWidgetControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what lets the mapper pick MapWidgetControllerBindingImpl for this
    // tree.
    return ViewDataBinding.<MapWidgetControllerBinding>inflateInternal(inflater, R.layout.map_widget_controller, root, attachToRoot, component);
  }

  @NonNull
  public static MapWidgetControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply and the view stays detached.
    return ViewDataBinding.<MapWidgetControllerBinding>inflateInternal(inflater, R.layout.map_widget_controller, null, false, component);
  }

  @NonNull
  public static MapWidgetControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapWidgetControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the mapper throws if its root tag is not the one for
    // map_widget_controller.
    return (MapWidgetControllerBinding)bind(component, view, R.layout.map_widget_controller);
  }
}
