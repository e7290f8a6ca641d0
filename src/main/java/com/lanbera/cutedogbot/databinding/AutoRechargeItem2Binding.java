/*
 * Abstract holder for the auto_recharge_item2 layout, exposing six final view references: two
 * AppCompatTextViews, two AppCompatImageViews and two plain Views. Static inflate overloads create
 * that layout, with or without a parent, and bind overloads wrap an existing tree. The overloads
 * that lack a component fill in DataBindingUtil's default and delegate to deprecated versions that
 * call ViewDataBinding.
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

public abstract class AutoRechargeItem2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeftContentVoltage;

  @NonNull
  public final AppCompatTextView tvLeftContent;

  /**
   * This is an AppCompatImageView despite its tv prefix, so treat it as an image.
   */
  @NonNull
  public final AppCompatImageView tvLeftContentHelp1;

  /**
   * This and tvLeftContentLayoutSelectBg are plain Views, so only View methods such as
   * setVisibility or setBackground apply without a cast.
   */
  @NonNull
  public final View tvLeftContentLayoutBg;

  @NonNull
  public final View tvLeftContentLayoutSelectBg;

  @NonNull
  public final AppCompatTextView tvLeftContentVoltage;

  /**
   * Parameters are in alphabetical field order, and the subclass must match that order, because
   * views of equal type would swap silently.
   */
  protected AutoRechargeItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLeftContentVoltage, AppCompatTextView tvLeftContent,
      AppCompatImageView tvLeftContentHelp1, View tvLeftContentLayoutBg,
      View tvLeftContentLayoutSelectBg, AppCompatTextView tvLeftContentVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftContentVoltage = ivLeftContentVoltage;
    this.tvLeftContent = tvLeftContent;
    this.tvLeftContentHelp1 = tvLeftContentHelp1;
    this.tvLeftContentLayoutBg = tvLeftContentLayoutBg;
    this.tvLeftContentLayoutSelectBg = tvLeftContentLayoutSelectBg;
    this.tvLeftContentVoltage = tvLeftContentVoltage;
  }

  @NonNull
  public static AutoRechargeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRechargeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoRechargeItem2Binding>inflateInternal(inflater, R.layout.auto_recharge_item2, root, attachToRoot, component);
  }

  @NonNull
  public static AutoRechargeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRechargeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<AutoRechargeItem2Binding>inflateInternal(inflater, R.layout.auto_recharge_item2, null, false, component);
  }

  public static AutoRechargeItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoRechargeItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing auto_recharge_item2 tree rather than inflating a new one.
    return (AutoRechargeItem2Binding)bind(component, view, R.layout.auto_recharge_item2);
  }
}
