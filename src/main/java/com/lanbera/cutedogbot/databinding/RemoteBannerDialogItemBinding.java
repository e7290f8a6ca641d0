/*
 * Declares the typed view fields for the remote_banner_dialog_item layout and the static ways to
 * obtain a binding for it. The inflate overloads without a component pass DataBindingUtil's
 * default component to their deprecated twins, which call inflateInternal with the layout
 * resource; the bind pair does the same for an existing view. Subclasses supply the resolved views
 * through the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class RemoteBannerDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView nextNoRemind;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * The views are fixed at construction; the fields are final and never reassigned.
   */
  protected RemoteBannerDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, AppCompatTextView nextNoRemind, AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.nextNoRemind = nextNoRemind;
    this.tvTips = tvTips;
  }

  @NonNull
  public static RemoteBannerDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteBannerDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteBannerDialogItemBinding>inflateInternal(inflater, R.layout.remote_banner_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteBannerDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteBannerDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<RemoteBannerDialogItemBinding>inflateInternal(inflater, R.layout.remote_banner_dialog_item, null, false, component);
  }

  public static RemoteBannerDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteBannerDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build; the cast assumes it yields this type.
    return (RemoteBannerDialogItemBinding)bind(component, view, R.layout.remote_banner_dialog_item);
  }
}
