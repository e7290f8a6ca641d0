/*
 * Wraps the loona_network_permission_item layout and holds two text views and an image view from
 * it as final fields, set once by the protected constructor. Inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads cast the result of
 * ViewDataBinding.bind. Any overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LoonaNetworkPermissionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView permissionTip;

  @NonNull
  public final AppCompatTextView permissionTitle;

  @NonNull
  public final AppCompatImageView switchBg;

  /**
   * permissionTip and permissionTitle share a type, so passing them in swapped order would compile
   * and silently exchange the two views.
   */
  protected LoonaNetworkPermissionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView permissionTip, AppCompatTextView permissionTitle,
      AppCompatImageView switchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionTip = permissionTip;
    this.permissionTitle = permissionTitle;
    this.switchBg = switchBg;
  }

  @NonNull
  public static LoonaNetworkPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaNetworkPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoonaNetworkPermissionItemBinding>inflateInternal(inflater, R.layout.loona_network_permission_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaNetworkPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaNetworkPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false.
    return ViewDataBinding.<LoonaNetworkPermissionItemBinding>inflateInternal(inflater, R.layout.loona_network_permission_item, null, false, component);
  }

  public static LoonaNetworkPermissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one; the cast requires a view inflated from
   * loona_network_permission_item.
   */
  @Deprecated
  public static LoonaNetworkPermissionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoonaNetworkPermissionItemBinding)bind(component, view, R.layout.loona_network_permission_item);
  }
}
