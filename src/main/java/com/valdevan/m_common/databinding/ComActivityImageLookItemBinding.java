/*
 * Gives typed access to the com_activity_image_look_item layout, which pairs a PhotoView with a
 * ProgressBar and has a slot for the same image view model type as the page layout. The inflate
 * overloads pass this layout id to ViewDataBinding.inflateInternal, with a caller-given parent and
 * attach flag or with no parent. The shorter overloads use DataBindingUtil's default component.
 * The bind overloads wrap a view that is already inflated, and the concrete subclass decides how
 * setVm stores the model.
 */
package com.valdevan.m_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bm.library.PhotoView;
import com.valdevan.common.widget.image.ImageLookViewModel;
import com.valdevan.m_common.R;

public abstract class ComActivityImageLookItemBinding extends ViewDataBinding {
  /**
   * setVm in the subclass writes this field, and it stays null until a model is passed in.
   */
  @Bindable
  protected ImageLookViewModel mVm;

  public final PhotoView mGalleryIv;

  public final ProgressBar mGalleryProgressBar;

  /**
   * The subclass supplies both views already cast from its binding array, so these public fields
   * never change after construction.
   */
  protected ComActivityImageLookItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView mGalleryIv, ProgressBar mGalleryProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGalleryIv = mGalleryIv;
    this.mGalleryProgressBar = mGalleryProgressBar;
  }

  public abstract void setVm(ImageLookViewModel vm);

  public ImageLookViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ComActivityImageLookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComActivityImageLookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComActivityImageLookItemBinding>inflateInternal(inflater, R.layout.com_activity_image_look_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComActivityImageLookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComActivityImageLookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This returns a detached root, which suits building a page before it is added to a container
    // such as a pager.
    return ViewDataBinding.<ComActivityImageLookItemBinding>inflateInternal(inflater, R.layout.com_activity_image_look_item, null, false, component);
  }

  public static ComActivityImageLookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComActivityImageLookItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from com_activity_image_look_item, because the layout
    // id selects which binding class is created.
    return (ComActivityImageLookItemBinding)bind(component, view, R.layout.com_activity_image_look_item);
  }
}
