/*
 * Wraps the three views of the cn_loona_wifi_help_dialog_child_item layout in a binding with
 * static inflate and bind factories. The inflate overloads route to
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to an existing
 * view tree. The variants without a component argument use DataBindingUtil's default component.
 * The references are final and assigned once by the protected constructor.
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

public abstract class CnLoonaWifiHelpDialogChildItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textHelp;

  @NonNull
  public final AppCompatTextView textTip;

  /**
   * A subclass hands over views found in the inflated tree. textHelp and textTip are both
   * AppCompatTextView, so their argument order alone decides which field gets which view.
   */
  protected CnLoonaWifiHelpDialogChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, AppCompatTextView textHelp,
      AppCompatTextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textHelp = textHelp;
    this.textTip = textTip;
  }

  @NonNull
  public static CnLoonaWifiHelpDialogChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so no parent layout params apply until the caller adds the root
    // to a container.
    return (CnLoonaWifiHelpDialogChildItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cn_loona_wifi_help_dialog_child_item, null, false, _bindingComponent);
  }

  @NonNull
  public static CnLoonaWifiHelpDialogChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When a row is inflated into a parent that manages its own children, passing that parent with
    // attachToRoot false keeps correct layout params without adding the view twice.
    return (CnLoonaWifiHelpDialogChildItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cn_loona_wifi_help_dialog_child_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CnLoonaWifiHelpDialogChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogChildItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // view must be the root of cn_loona_wifi_help_dialog_child_item for the cast to the returned
    // binding to hold.
    return (CnLoonaWifiHelpDialogChildItemBinding)bind(_bindingComponent, view, R.layout.cn_loona_wifi_help_dialog_child_item);
  }
}
