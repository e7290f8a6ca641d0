/*
 * Holds references to the five views of the loonas_wifi_list_item layout: one image view and four
 * text views. Callers get an instance through the static inflate and bind methods. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and pass on to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with the layout id.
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
 * Abstract, so callers reach an instance only through the static factories below.
 */
public abstract class LoonasWifiListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView connectType;

  @NonNull
  public final AppCompatTextView connectWifiName;

  @NonNull
  public final AppCompatTextView loonaConnect;

  @NonNull
  public final AppCompatImageView loonaImage;

  @NonNull
  public final AppCompatTextView loonaName;

  /**
   * Constructor arguments come in alphabetical field order, so a subclass must pass the views in
   * exactly this order. Swapping two text views would still compile but would bind the wrong
   * views.
   */
  protected LoonasWifiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView connectType, AppCompatTextView connectWifiName,
      AppCompatTextView loonaConnect, AppCompatImageView loonaImage, AppCompatTextView loonaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectType = connectType;
    this.connectWifiName = connectWifiName;
    this.loonaConnect = loonaConnect;
    this.loonaImage = loonaImage;
    this.loonaName = loonaName;
  }

  @NonNull
  public static LoonasWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LoonasWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view becomes a child of root. The root may be null
    // only when nothing is to be attached.
    return ViewDataBinding.<LoonasWifiListItemBinding>inflateInternal(inflater, R.layout.loonas_wifi_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoonasWifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LoonasWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<LoonasWifiListItemBinding>inflateInternal(inflater, R.layout.loonas_wifi_list_item, null, false, component);
  }

  public static LoonasWifiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LoonasWifiListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from loonas_wifi_list_item.
    return (LoonasWifiListItemBinding)bind(component, view, R.layout.loonas_wifi_list_item);
  }
}
