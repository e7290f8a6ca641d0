/*
 * Typed access to the four views of the setting_robot_adapter_item2 layout: a plain divider view,
 * two text views and an image view. The layout is either inflated through a static inflate
 * overload or an existing view is wrapped with bind. Each short overload supplies
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one
 * explicitly. The class is abstract, so the concrete instance is built by a subclass that passes
 * in the located views.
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

public abstract class SettingRobotAdapterItem2Binding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView robotPower;

  @NonNull
  public final AppCompatImageView robotPowerIcon;

  @NonNull
  public final AppCompatTextView robotPowerTitle;

  /**
   * The four views arrive already found in the inflated tree. Parameter order here is the order
   * subclasses must follow when calling super.
   */
  protected SettingRobotAdapterItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, AppCompatTextView robotPower,
      AppCompatImageView robotPowerIcon, AppCompatTextView robotPowerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.robotPower = robotPower;
    this.robotPowerIcon = robotPowerIcon;
    this.robotPowerTitle = robotPowerTitle;
  }

  /**
   * root supplies layout params even when attachToRoot is false, and the view is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static SettingRobotAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingRobotAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.setting_robot_adapter_item2 and returns the binding produced for it.
    return ViewDataBinding.<SettingRobotAdapterItem2Binding>inflateInternal(inflater, R.layout.setting_robot_adapter_item2, root, attachToRoot, component);
  }

  @NonNull
  public static SettingRobotAdapterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingRobotAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingRobotAdapterItem2Binding>inflateInternal(inflater, R.layout.setting_robot_adapter_item2, null, false, component);
  }

  /**
   * Use this when the view already exists, for example inside a holder created elsewhere.
   */
  public static SettingRobotAdapterItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRobotAdapterItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views inflated from setting_robot_adapter_item2.
    return (SettingRobotAdapterItem2Binding)bind(component, view, R.layout.setting_robot_adapter_item2);
  }
}
