/*
 * Declares the typed view fields and the GuideViewModel variable for main_activity_guide; a
 * subclass supplies the views and implements setVm. The inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.valdevan.m_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdevan.m_main.R;
import com.valdevan.main.vm.GuideViewModel;

/**
 * Typed access to main_activity_guide: the pager, the dot row with its three dots, the start
 * button and the vm variable.
 */
public abstract class MainActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final View index1;

  @NonNull
  public final View index2;

  @NonNull
  public final View index3;

  @NonNull
  public final LinearLayout linIndex;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final LinearLayout startLl;

  @Bindable
  protected GuideViewModel mVm;

  /**
   * The parameter order must match the subclass's call. Each field is final and assigned only
   * here.
   */
  protected MainActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View index1, View index2, View index3, LinearLayout linIndex, ViewPager mViewPager, LinearLayout startLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.index1 = index1;
    this.index2 = index2;
    this.index3 = index3;
    this.linIndex = linIndex;
    this.mViewPager = mViewPager;
    this.startLl = startLl;
  }

  /**
   * Implemented by the subclass. getVm only reads mVm, so it returns whatever the subclass stores
   * there.
   */
  public abstract void setVm(@Nullable GuideViewModel vm);

  @Nullable
  public GuideViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the page is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root layout attributes are not applied.
    return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, null, false, component);
  }

  @NonNull
  public static MainActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning MainActivityGuideBindingImpl for this layout. A
    // mismatched tag makes the mapper throw first.
    return (MainActivityGuideBinding)bind(component, view, R.layout.main_activity_guide);
  }
}
