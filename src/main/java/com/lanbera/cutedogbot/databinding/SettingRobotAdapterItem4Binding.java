/*
 * Typed access to the five views of the setting_robot_adapter_item4 layout: one image view and
 * four text views. The layout can be inflated through a static inflate overload, or a view that
 * already exists can be wrapped with bind. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one. Being abstract,
 * the class relies on a subclass to find the views and pass them to the protected constructor.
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

public abstract class SettingRobotAdapterItem4Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addLoona;

  @NonNull
  public final AppCompatImageView loonaImage;

  @NonNull
  public final AppCompatTextView loonaName;

  @NonNull
  public final AppCompatTextView loonaSn;

  @NonNull
  public final AppCompatTextView switchLoona;

  /**
   * The views are received already located. _localFieldCount goes to ViewDataBinding, which uses
   * it to size observable-field tracking.
   */
  protected SettingRobotAdapterItem4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addLoona, AppCompatImageView loonaImage,
      AppCompatTextView loonaName, AppCompatTextView loonaSn, AppCompatTextView switchLoona) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLoona = addLoona;
    this.loonaImage = loonaImage;
    this.loonaName = loonaName;
    this.loonaSn = loonaSn;
    this.switchLoona = switchLoona;
  }

  /**
   * The view joins root only when attachToRoot is true. With a null root, the layout params of the
   * inflated root are dropped.
   */
  @NonNull
  public static SettingRobotAdapterItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingRobotAdapterItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.setting_robot_adapter_item4 and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<SettingRobotAdapterItem4Binding>inflateInternal(inflater, R.layout.setting_robot_adapter_item4, root, attachToRoot, component);
  }

  @NonNull
  public static SettingRobotAdapterItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingRobotAdapterItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingRobotAdapterItem4Binding>inflateInternal(inflater, R.layout.setting_robot_adapter_item4, null, false, component);
  }

  /**
   * Use this for a view that was inflated earlier from this layout.
   */
  public static SettingRobotAdapterItem4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRobotAdapterItem4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from setting_robot_adapter_item4, because
    // the lookup is keyed by that layout id.
    return (SettingRobotAdapterItem4Binding)bind(component, view, R.layout.setting_robot_adapter_item4);
  }
}
