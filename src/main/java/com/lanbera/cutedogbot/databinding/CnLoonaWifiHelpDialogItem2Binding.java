/*
 * Exposes the two views of the cn_loona_wifi_help_dialog_item2 layout through a binding that is
 * built by inflating the layout or by binding an existing view. All inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the
 * library's bind with the same id. Callers that pass no component get DataBindingUtil's default.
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

public abstract class CnLoonaWifiHelpDialogItem2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textTip;

  /**
   * A subclass supplies the image and text views in this order, and each is stored once in a final
   * field.
   */
  protected CnLoonaWifiHelpDialogItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, AppCompatTextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textTip = textTip;
  }

  @NonNull
  public static CnLoonaWifiHelpDialogItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the returned root has no container layout params until the
    // caller attaches it.
    return (CnLoonaWifiHelpDialogItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.cn_loona_wifi_help_dialog_item2, null, false, _bindingComponent);
  }

  @NonNull
  public static CnLoonaWifiHelpDialogItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Supplying root with attachToRoot false lets the inflated view take root's layout params
    // while leaving the actual insertion to the caller.
    return (CnLoonaWifiHelpDialogItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.cn_loona_wifi_help_dialog_item2, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CnLoonaWifiHelpDialogItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogItem2Binding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The given view is expected to be the root of cn_loona_wifi_help_dialog_item2, since the
    // returned binding is cast to this type.
    return (CnLoonaWifiHelpDialogItem2Binding)bind(_bindingComponent, view, R.layout.cn_loona_wifi_help_dialog_item2);
  }
}
