/*
 * Gives typed access to the com_activity_web_view layout, which pairs a TitleBar with a WebView
 * and has a bindable web view model slot. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, either with a parent and attach flag or with no parent and
 * attach false. The shorter overloads fill in DataBindingUtil's default component. The bind
 * overloads wrap a view that is already inflated, and setVm is left to the concrete subclass.
 */
package com.valdevan.m_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevan.common.widget.title_bar.TitleBar;
import com.valdevan.common.widget.web_view.WebViewViewModel;
import com.valdevan.m_common.R;

public abstract class ComActivityWebViewBinding extends ViewDataBinding {
  /**
   * Only the subclass's setVm assigns this field, so getVm returns null until a model is given.
   */
  @Bindable
  protected WebViewViewModel mVm;

  public final WebView comWebView;

  public final TitleBar titleBar;

  /**
   * Both views come in already cast by the subclass, and the final fields keep them fixed for the
   * life of the binding.
   */
  protected ComActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView comWebView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comWebView = comWebView;
    this.titleBar = titleBar;
  }

  public abstract void setVm(WebViewViewModel vm);

  public WebViewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ComActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComActivityWebViewBinding>inflateInternal(inflater, R.layout.com_activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree that the caller must attach, for example as an activity's content
    // view.
    return ViewDataBinding.<ComActivityWebViewBinding>inflateInternal(inflater, R.layout.com_activity_web_view, null, false, component);
  }

  public static ComActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id choosing this binding class, so it holds only for a view
    // inflated from com_activity_web_view.
    return (ComActivityWebViewBinding)bind(component, view, R.layout.com_activity_web_view);
  }
}
