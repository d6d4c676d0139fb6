/*
 * Gives typed access to the com_widget_remark layout, which has an EditText and a TextView and no
 * bindable variable, so there is no getter or setter for a model. The inflate overloads pass this
 * layout id to ViewDataBinding.inflateInternal, with a caller-given parent and attach flag or with
 * no parent. The shorter forms fill in DataBindingUtil's default component. The bind overloads
 * wrap a view that is already inflated.
 */
package com.valdevan.m_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_common.R;

public abstract class ComWidgetRemarkBinding extends ViewDataBinding {
  public final TextView remarkCountTv;

  public final EditText remarkEt;

  /**
   * The subclass passes in the two views it has already resolved, and they stay fixed in final
   * fields.
   */
  protected ComWidgetRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView remarkCountTv, EditText remarkEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkCountTv = remarkCountTv;
    this.remarkEt = remarkEt;
  }

  @NonNull
  public static ComWidgetRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComWidgetRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComWidgetRemarkBinding>inflateInternal(inflater, R.layout.com_widget_remark, root, attachToRoot, component);
  }

  @NonNull
  public static ComWidgetRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComWidgetRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the caller gets a detached root that it must add to a
    // container itself.
    return ViewDataBinding.<ComWidgetRemarkBinding>inflateInternal(inflater, R.layout.com_widget_remark, null, false, component);
  }

  public static ComWidgetRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComWidgetRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast holds only for views from
    // com_widget_remark.
    return (ComWidgetRemarkBinding)bind(component, view, R.layout.com_widget_remark);
  }
}
