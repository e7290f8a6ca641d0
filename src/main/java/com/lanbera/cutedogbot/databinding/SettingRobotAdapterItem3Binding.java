/*
 * Typed access to the views of the setting_robot_adapter_item3 layout: a divider view, two text
 * views and a SeekBar. Instances come from the static inflate overloads, which inflate the layout,
 * or from bind, which wraps an existing view. The short overloads add DataBindingUtil's default
 * component and call the deprecated overloads that take one. As the class is abstract, a subclass
 * locates the views and passes them to the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class SettingRobotAdapterItem3Binding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView robotBrightness;

  @NonNull
  public final AppCompatTextView robotBrightnessTitle;

  @NonNull
  public final SeekBar seekBarBrightness;

  /**
   * Stores the views handed in by a subclass. _localFieldCount goes to ViewDataBinding for its
   * observable-field tracking.
   */
  protected SettingRobotAdapterItem3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, AppCompatTextView robotBrightness,
      AppCompatTextView robotBrightnessTitle, SeekBar seekBarBrightness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.robotBrightness = robotBrightness;
    this.robotBrightnessTitle = robotBrightnessTitle;
    this.seekBarBrightness = seekBarBrightness;
  }

  /**
   * root may be null. In that case attachToRoot has no parent to attach to, and the layout params
   * of the inflated root are not applied.
   */
  @NonNull
  public static SettingRobotAdapterItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingRobotAdapterItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.setting_robot_adapter_item3 and returns the binding created for it.
    return ViewDataBinding.<SettingRobotAdapterItem3Binding>inflateInternal(inflater, R.layout.setting_robot_adapter_item3, root, attachToRoot, component);
  }

  @NonNull
  public static SettingRobotAdapterItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view tree that the caller must add to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingRobotAdapterItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingRobotAdapterItem3Binding>inflateInternal(inflater, R.layout.setting_robot_adapter_item3, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than creating a new one.
   */
  public static SettingRobotAdapterItem3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRobotAdapterItem3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only for views inflated from setting_robot_adapter_item3.
    return (SettingRobotAdapterItem3Binding)bind(component, view, R.layout.setting_robot_adapter_item3);
  }
}
