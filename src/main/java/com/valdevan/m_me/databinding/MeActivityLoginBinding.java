/*
 * Declares the typed binding for me_activity_login, with a public loginBtn field and the vm model.
 * The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.me_activity_login, and DataBinderMapperImpl returns MeActivityLoginBindingImpl for that
 * layout, cast to this type. The subclass passes the button from slot 1 of its binding array to
 * the constructor. It also overrides setVm to mark vm dirty and request a rebind.
 */
package com.valdevan.m_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.m_me.R;
import com.valdevan.m_me.vm.LoginViewModel;

/**
 * Typed access to me_activity_login: the login button, whose click is bound to vm.login(), and
 * the vm variable.
 */
public abstract class MeActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button loginBtn;

  @Bindable
  protected LoginViewModel mVm;

  protected MeActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtn = loginBtn;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MeActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate with DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but a parent is given, the parent only supplies layout params.
    return ViewDataBinding.<MeActivityLoginBinding>inflateInternal(inflater, R.layout.me_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static MeActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, for a view the caller places itself.
    return ViewDataBinding.<MeActivityLoginBinding>inflateInternal(inflater, R.layout.me_activity_login, null, false, component);
  }

  @NonNull
  public static MeActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl throws unless the view's root tag is layout/me_activity_login_0.
    return (MeActivityLoginBinding)bind(component, view, R.layout.me_activity_login);
  }
}
