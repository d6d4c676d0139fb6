/*
 * Declares the typed binding for main_activity_splash. Every static inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.main_activity_splash, and the object
 * returned is the one the layout's mapper builds, cast to this type. The vm field is shared with
 * the subclass, which alone decides in setVm whether assigning it triggers a rebind.
 */
package com.valdevan.m_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_main.R;
import com.valdevan.main.vm.SplashViewModel;

/**
 * Typed access to main_activity_splash: the vm variable only, as no view of the layout has an id.
 */
public abstract class MainActivitySplashBinding extends ViewDataBinding {
  /**
   * Protected so the subclass assigns it directly; getVm returns whatever was last set, or null
   * before any setVm.
   */
  @Bindable
  protected SplashViewModel mVm;

  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default one, so callers need not
    // choose.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given but attachToRoot is false, the parent only supplies layout params and
    // the view stays detached.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a view that is never attached, for the caller to place
    // itself.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, null, false, component);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_activity_splash; the bind call looks the
    // binding up by that layout id.
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }
}
