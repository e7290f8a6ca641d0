/*
 * Typed access to the views of the setting_robot_adapter_item5 layout: a divider view, an image
 * view and two text views. Instances are obtained either by inflating the layout with an inflate
 * overload or by wrapping an already inflated view with bind. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take it. The
 * class is abstract, so its subclass passes the located views into the protected constructor, in
 * the order that constructor declares.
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

public abstract class SettingRobotAdapterItem5Binding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView systemUpdateRightArrow;

  @NonNull
  public final AppCompatTextView systemUpdateTitle;

  @NonNull
  public final AppCompatTextView systemUpdateVersion;

  /**
   * Stores views already found by a subclass. _localFieldCount goes to ViewDataBinding, which
   * tracks that many observable fields.
   */
  protected SettingRobotAdapterItem5Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, AppCompatImageView systemUpdateRightArrow,
      AppCompatTextView systemUpdateTitle, AppCompatTextView systemUpdateVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.systemUpdateRightArrow = systemUpdateRightArrow;
    this.systemUpdateTitle = systemUpdateTitle;
    this.systemUpdateVersion = systemUpdateVersion;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Otherwise root, if not null,
   * only supplies layout params.
   */
  @NonNull
  public static SettingRobotAdapterItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingRobotAdapterItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.setting_robot_adapter_item5 and returns its binding.
    return ViewDataBinding.<SettingRobotAdapterItem5Binding>inflateInternal(inflater, R.layout.setting_robot_adapter_item5, root, attachToRoot, component);
  }

  @NonNull
  public static SettingRobotAdapterItem5Binding inflate(@NonNull LayoutInflater inflater) {
    // The resulting view tree has no parent until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingRobotAdapterItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingRobotAdapterItem5Binding>inflateInternal(inflater, R.layout.setting_robot_adapter_item5, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one.
   */
  public static SettingRobotAdapterItem5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRobotAdapterItem5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from setting_robot_adapter_item5.
    return (SettingRobotAdapterItem5Binding)bind(component, view, R.layout.setting_robot_adapter_item5);
  }
}
