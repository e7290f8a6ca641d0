/*
 * Gives typed access to the background layout, icon and content text of the
 * home_wifi_connect_dialog layout. The static factories either inflate that layout or bind an
 * existing view from it. Overloads without a component use DataBindingUtil's default component,
 * and all of them pass the same layout id to ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class HomeWifiConnectDialogBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout that holds the dialog's contents. It is kept separate from the root view
   * passed to the constructor.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  protected HomeWifiConnectDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, AppCompatImageView ivIcon, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  /**
   * When attachToRoot is true the tree is added to root right away. When it is false, root only
   * lends its layout parameters.
   */
  @NonNull
  public static HomeWifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeWifiConnectDialogBinding>inflateInternal(inflater, R.layout.home_wifi_connect_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HomeWifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view has no layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static HomeWifiConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWifiConnectDialogBinding>inflateInternal(inflater, R.layout.home_wifi_connect_dialog, null, false, component);
  }

  public static HomeWifiConnectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for a view inflated from home_wifi_connect_dialog and casts it to this
   * type.
   */
  @Deprecated
  public static HomeWifiConnectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeWifiConnectDialogBinding)bind(component, view, R.layout.home_wifi_connect_dialog);
  }
}
