/*
 * Exposes seven views of activity_permission_list and provides static factories for the binding.
 * The views are a plain View, a LinearLayout, four text views and a RecyclerView. Every factory
 * passes this layout's resource ID to ViewDataBinding, and the resulting subclass feeds the views
 * into the constructor in a fixed order. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class ActivityPermissionListBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any widget-specific methods need a cast.
   */
  @NonNull
  public final View cardPermission;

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

  /**
   * Only the view reference is stored; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPermission;

  /**
   * The parameter order must match the subclass's slots 1 to 7. Four AppCompatTextViews sit side
   * by side, so a swap would compile but bind the wrong text views.
   */
  protected ActivityPermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount, View cardPermission, LinearLayout llPermission, AppCompatTextView permissionContent, AppCompatTextView permissionObjective, AppCompatTextView permissionScene, AppCompatTextView permissionSituation, RecyclerView rvPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPermission = cardPermission;
    this.llPermission = llPermission;
    this.permissionContent = permissionContent;
    this.permissionObjective = permissionObjective;
    this.permissionScene = permissionScene;
    this.permissionSituation = permissionSituation;
    this.rvPermission = rvPermission;
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree joins root; with a null root it is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionListBinding>inflateInternal(inflater, R.layout.activity_permission_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the root unattached.
    return ViewDataBinding.<ActivityPermissionListBinding>inflateInternal(inflater, R.layout.activity_permission_list, null, false, component);
  }

  public static ActivityPermissionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root view of activity_permission_list; the cast assumes the binding found
    // is for this layout.
    return (ActivityPermissionListBinding)bind(component, view, R.layout.activity_permission_list);
  }
}
