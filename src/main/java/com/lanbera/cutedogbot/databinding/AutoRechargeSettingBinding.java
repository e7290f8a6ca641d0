/*
 * Abstract holder for the auto_recharge_setting layout, with final references to its two
 * AppCompatTextViews. Static inflate overloads build the layout, with or without a parent, and
 * bind overloads wrap a tree already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to deprecated overloads that call ViewDataBinding with
 * the layout id.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class AutoRechargeSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView skipSetting;

  @NonNull
  public final AppCompatTextView tvContext;

  /**
   * Both views are supplied by the subclass and stored once, so they stay fixed for the binding's
   * life.
   */
  protected AutoRechargeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView skipSetting, AppCompatTextView tvContext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipSetting = skipSetting;
    this.tvContext = tvContext;
  }

  @NonNull
  public static AutoRechargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRechargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to create.
    return ViewDataBinding.<AutoRechargeSettingBinding>inflateInternal(inflater, R.layout.auto_recharge_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AutoRechargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRechargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<AutoRechargeSettingBinding>inflateInternal(inflater, R.layout.auto_recharge_setting, null, false, component);
  }

  public static AutoRechargeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoRechargeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing auto_recharge_setting tree rather than inflating a new one.
    return (AutoRechargeSettingBinding)bind(component, view, R.layout.auto_recharge_setting);
  }
}
