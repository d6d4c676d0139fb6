/*
 * Declares the typed view fields and the factory methods for the com_widget_switch_base_item
 * binding; a subclass constructor supplies the views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind with it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdevan.m_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_common.R;

/**
 * Holds the three labels of a com_widget_switch_base_item row. This layout declares no variables.
 */
public abstract class ComWidgetSwitchBaseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  /**
   * The three views arrive in the order addressTv, countTv, nameTv. A subclass must pass its
   * mapped views in that order, or the fields point at the wrong labels.
   */
  protected ComWidgetSwitchBaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView countTv, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.countTv = countTv;
    this.nameTv = nameTv;
  }

  @NonNull
  public static ComWidgetSwitchBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params for the row's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComWidgetSwitchBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComWidgetSwitchBaseItemBinding>inflateInternal(inflater, R.layout.com_widget_switch_base_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComWidgetSwitchBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComWidgetSwitchBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's root layout attributes are not applied and the row is
    // attached nowhere.
    return ViewDataBinding.<ComWidgetSwitchBaseItemBinding>inflateInternal(inflater, R.layout.com_widget_switch_base_item, null, false, component);
  }

  @NonNull
  public static ComWidgetSwitchBaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComWidgetSwitchBaseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper constructs ComWidgetSwitchBaseItemBindingImpl for this
    // layout. A view whose tag does not match makes the mapper throw instead.
    return (ComWidgetSwitchBaseItemBinding)bind(component, view, R.layout.com_widget_switch_base_item);
  }
}
