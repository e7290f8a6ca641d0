/*
 * Holds the two image views of the item_photo layout in final fields set by the protected
 * constructor. The static inflate overloads create the tree from that layout and bind wraps an
 * existing one; both return through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView itemPhotoBg;

  @NonNull
  public final RCImageView itemPhotoIv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views are stored as given.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView itemPhotoBg, RCImageView itemPhotoIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhotoBg = itemPhotoBg;
    this.itemPhotoIv = itemPhotoIv;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_photo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends its layout params to the new tree.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; attach getRoot() afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_photo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the tree detached with the layout's own params.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    // The view must come from item_photo for the lookup by that layout id to fit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the lookup by R.layout.item_photo is cast to this type.
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}
