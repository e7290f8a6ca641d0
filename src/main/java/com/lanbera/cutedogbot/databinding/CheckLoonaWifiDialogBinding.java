/*
 * Gives typed access to the five views of the check_loona_wifi_dialog layout through inflate and
 * bind factories. Each inflate call passes the layout id to ViewDataBinding.inflateInternal, while
 * bind attaches a binding to a view tree that has already been inflated. Overloads without a
 * component argument use DataBindingUtil's default component, and the views are fixed once the
 * constructor assigns them.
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

public abstract class CheckLoonaWifiDialogBinding extends ViewDataBinding {
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final AppCompatTextView iKnow;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  /**
   * A subclass passes the views in this order. bg1 and bg2 share the type View, and iKnow and text
   * share AppCompatTextView, so swapped arguments still compile but land in the wrong fields.
   */
  protected CheckLoonaWifiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg1, View bg2, AppCompatTextView iKnow, AppCompatImageView image,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.iKnow = iKnow;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static CheckLoonaWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckLoonaWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so layout params from a container are not applied. The caller attaches
    // the returned root itself.
    return (CheckLoonaWifiDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_loona_wifi_dialog, null, false, _bindingComponent);
  }

  @NonNull
  public static CheckLoonaWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckLoonaWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // If attachToRoot is true the views join root at once; if it is false, root only shapes the
    // layout params.
    return (CheckLoonaWifiDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_loona_wifi_dialog, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CheckLoonaWifiDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckLoonaWifiDialogBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view should be the root of check_loona_wifi_dialog for the library to return a binding
    // of this type.
    return (CheckLoonaWifiDialogBinding)bind(_bindingComponent, view, R.layout.check_loona_wifi_dialog);
  }
}
