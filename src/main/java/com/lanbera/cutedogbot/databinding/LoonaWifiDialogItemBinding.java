/*
 * Holds references to the three views of the loona_wifi_dialog_item layout: one image view and two
 * text views. Callers get an instance through the static inflate and bind methods. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and pass on to the deprecated
 * overloads, which inflate or bind using the layout id.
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

/**
 * Abstract, so callers get an instance from the static inflate and bind methods rather than by
 * constructing it.
 */
public abstract class LoonaWifiDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loonaIcon;

  @NonNull
  public final AppCompatTextView loonaName;

  @NonNull
  public final AppCompatTextView wifiName;

  /**
   * The views arrive already resolved, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected LoonaWifiDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loonaIcon, AppCompatTextView loonaName, AppCompatTextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loonaIcon = loonaIcon;
    this.loonaName = loonaName;
    this.wifiName = wifiName;
  }

  @NonNull
  public static LoonaWifiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LoonaWifiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. A null root leaves it without
    // a parent.
    return ViewDataBinding.<LoonaWifiDialogItemBinding>inflateInternal(inflater, R.layout.loona_wifi_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaWifiDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LoonaWifiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned view is not attached to
    // anything.
    return ViewDataBinding.<LoonaWifiDialogItemBinding>inflateInternal(inflater, R.layout.loona_wifi_dialog_item, null, false, component);
  }

  public static LoonaWifiDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LoonaWifiDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from loona_wifi_dialog_item.
    return (LoonaWifiDialogItemBinding)bind(component, view, R.layout.loona_wifi_dialog_item);
  }
}
