/*
 * Declares the typed binding for me_activity_index. Every static inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.me_activity_index. The object returned
 * is the MeActivityIndexBindingImpl that DataBinderMapperImpl builds once the root tag matches,
 * cast to this type. The vm field is shared with that subclass, which writes it in setVm.
 */
package com.valdevan.m_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_me.R;
import com.valdevan.m_me.vm.MeViewModel;

/**
 * Typed access to me_activity_index: the vm variable only, as no view of the layout has an id.
 */
public abstract class MeActivityIndexBinding extends ViewDataBinding {
  /**
   * Protected so the subclass assigns it directly; getVm returns whatever was last set, or null
   * before any setVm.
   */
  @Bindable
  protected MeViewModel mVm;

  protected MeActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MeViewModel vm);

  @Nullable
  public MeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MeActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate with DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but a parent is given, the parent only supplies layout params.
    return ViewDataBinding.<MeActivityIndexBinding>inflateInternal(inflater, R.layout.me_activity_index, root, attachToRoot, component);
  }

  @NonNull
  public static MeActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, for a view the caller places itself.
    return ViewDataBinding.<MeActivityIndexBinding>inflateInternal(inflater, R.layout.me_activity_index, null, false, component);
  }

  @NonNull
  public static MeActivityIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeActivityIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated; DataBinderMapperImpl throws if the view's root tag
    // does not name me_activity_index.
    return (MeActivityIndexBinding)bind(component, view, R.layout.me_activity_index);
  }
}
