/*
 * Declares typed, non-null handles to the six views of the item_permission_list layout: one
 * LinearLayout and five text views. Callers obtain an instance through the static inflate or bind
 * methods rather than the constructor. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.item_permission_list. Both bind overloads go
 * through ViewDataBinding.bind with the same layout id. The overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ItemPermissionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final AppCompatTextView permissionContent;

  @NonNull
  public final AppCompatTextView permissionObjective;

  @NonNull
  public final AppCompatTextView permissionScene;

  @NonNull
  public final AppCompatTextView permissionSituation;

  @NonNull
  public final AppCompatTextView permissionType;

  /**
   * Only a subclass can call this. It forwards the component, root and observed-field count to
   * ViewDataBinding and stores the views it is given, so a subclass must pass them in this
   * parameter order.
   */
  protected ItemPermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPermission, AppCompatTextView permissionContent, AppCompatTextView permissionObjective, AppCompatTextView permissionScene, AppCompatTextView permissionSituation, AppCompatTextView permissionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPermission = llPermission;
    this.permissionContent = permissionContent;
    this.permissionObjective = permissionObjective;
    this.permissionScene = permissionScene;
    this.permissionSituation = permissionSituation;
    this.permissionType = permissionType;
  }

  @NonNull
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true and root is non-null, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionListBinding>inflateInternal(inflater, R.layout.item_permission_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and ends up inflating with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<ItemPermissionListBinding>inflateInternal(inflater, R.layout.item_permission_list, null, false, component);
  }

  public static ItemPermissionListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding, and this casts it to the layout's own
    // binding type.
    return (ItemPermissionListBinding)bind(component, view, R.layout.item_permission_list);
  }
}
