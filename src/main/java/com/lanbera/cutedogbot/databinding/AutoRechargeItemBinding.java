/*
 * Abstract holder for the auto_recharge_item layout, keeping final references to two text views,
 * two image views and two plain Views. Static factories inflate auto_recharge_item, optionally
 * into a parent, or bind to one already inflated. Each overload without a component adds
 * DataBindingUtil's default component and defers to a deprecated one that reaches ViewDataBinding.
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

public abstract class AutoRechargeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView autoRechargeDimianHit;

  @NonNull
  public final AppCompatImageView imageHelp1;

  @NonNull
  public final AppCompatImageView imageSetting;

  /**
   * numberLayoutBg and numberLayoutSelectBg are typed as plain View, so callers only get View
   * methods without a cast.
   */
  @NonNull
  public final View numberLayoutBg;

  @NonNull
  public final View numberLayoutSelectBg;

  @NonNull
  public final AppCompatTextView tvNumber;

  /**
   * Argument order is alphabetical by field, and the subclass must pass the views in exactly that
   * order.
   */
  protected AutoRechargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView autoRechargeDimianHit, AppCompatImageView imageHelp1,
      AppCompatImageView imageSetting, View numberLayoutBg, View numberLayoutSelectBg,
      AppCompatTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRechargeDimianHit = autoRechargeDimianHit;
    this.imageHelp1 = imageHelp1;
    this.imageSetting = imageSetting;
    this.numberLayoutBg = numberLayoutBg;
    this.numberLayoutSelectBg = numberLayoutSelectBg;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static AutoRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout params; with true, the view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoRechargeItemBinding>inflateInternal(inflater, R.layout.auto_recharge_item, root, attachToRoot, component);
  }

  @NonNull
  public static AutoRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<AutoRechargeItemBinding>inflateInternal(inflater, R.layout.auto_recharge_item, null, false, component);
  }

  public static AutoRechargeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoRechargeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a tree already built from auto_recharge_item.
    return (AutoRechargeItemBinding)bind(component, view, R.layout.auto_recharge_item);
  }
}
