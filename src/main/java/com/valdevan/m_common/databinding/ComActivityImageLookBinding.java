/*
 * Gives typed access to the com_activity_image_look layout: the pager, the back-button image and
 * the rounded indicator button, plus a slot for the bindable view model. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. Callers either pass a parent and an
 * attach flag, or get no parent with attach false. The shorter overloads fill in DataBindingUtil's
 * default component. The bind overloads wrap a view that is already inflated instead of creating
 * one. setVm is left to the concrete subclass, and getVm reads the shared mVm field.
 */
package com.valdevan.m_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdevan.common.widget.button.RoundedButton;
import com.valdevan.common.widget.image.ImageLookViewModel;
import com.valdevan.m_common.R;

public abstract class ComActivityImageLookBinding extends ViewDataBinding {
  /**
   * Only the subclass's setVm writes this field, so getVm returns null until a model has been set.
   */
  @Bindable
  protected ImageLookViewModel mVm;

  public final RoundedButton mGalleryIndicatorTv;

  public final ImageView mToolbarBackBtn;

  public final ViewPager mViewPager;

  /**
   * The subclass resolves the three views before this runs, so the public fields are final and
   * can't point at other views later.
   */
  protected ComActivityImageLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton mGalleryIndicatorTv, ImageView mToolbarBackBtn, ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGalleryIndicatorTv = mGalleryIndicatorTv;
    this.mToolbarBackBtn = mToolbarBackBtn;
    this.mViewPager = mViewPager;
  }

  public abstract void setVm(ImageLookViewModel vm);

  public ImageLookViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ComActivityImageLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComActivityImageLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComActivityImageLookBinding>inflateInternal(inflater, R.layout.com_activity_image_look, root, attachToRoot, component);
  }

  @NonNull
  public static ComActivityImageLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComActivityImageLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root comes back detached, and the caller must add
    // it to a hierarchy, such as by using it as an activity's content view.
    return ViewDataBinding.<ComActivityImageLookBinding>inflateInternal(inflater, R.layout.com_activity_image_look, null, false, component);
  }

  public static ComActivityImageLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComActivityImageLookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class that DataBindingUtil builds, so the cast holds only
    // for a view inflated from com_activity_image_look.
    return (ComActivityImageLookBinding)bind(component, view, R.layout.com_activity_image_look);
  }
}
