/*
 * Gives typed access to the com_widget_reply layout, whose single named child is a FlexBoxLayout,
 * and the layout declares no bindable variable. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, either with a parent and attach flag or with no parent and
 * attach false. The shorter overloads use DataBindingUtil's default component. The bind overloads
 * wrap a view that is already inflated.
 */
package com.valdevan.m_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.common.widget.reply.FlexBoxLayout;
import com.valdevan.m_common.R;

public abstract class ComWidgetReplyBinding extends ViewDataBinding {
  public final FlexBoxLayout replyFbl;

  /**
   * The subclass passes in the FlexBoxLayout it has already resolved, and it stays fixed in the
   * final field.
   */
  protected ComWidgetReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexBoxLayout replyFbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyFbl = replyFbl;
  }

  @NonNull
  public static ComWidgetReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComWidgetReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComWidgetReplyBinding>inflateInternal(inflater, R.layout.com_widget_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ComWidgetReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComWidgetReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, which the caller must add to its own container.
    return ViewDataBinding.<ComWidgetReplyBinding>inflateInternal(inflater, R.layout.com_widget_reply, null, false, component);
  }

  public static ComWidgetReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComWidgetReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from com_widget_reply, because the layout id selects
    // the binding class.
    return (ComWidgetReplyBinding)bind(component, view, R.layout.com_widget_reply);
  }
}
