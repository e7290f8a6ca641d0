/*
 * Holds the four views of the activity_restore_factory_settings layout, a content TextView, two
 * Buttons and a plain title View, as final fields that the protected constructor sets once. Every
 * inflate and bind overload ends in the data binding library with
 * R.layout.activity_restore_factory_settings. The non-deprecated overloads differ only in
 * supplying DataBindingUtil.getDefaultComponent() as the component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityRestoreFactorySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingRestoreContentTv;

  @NonNull
  public final Button settingRestoreLeftBtn;

  @NonNull
  public final Button settingRestoreRightBtn;

  /**
   * Typed as a plain View, so title-specific calls need a cast to the class the layout uses.
   */
  @NonNull
  public final View titleBase;

  /**
   * The two Button parameters are positional and share a type, so passing them in swapped order
   * compiles but exchanges the left and right fields.
   */
  protected ActivityRestoreFactorySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingRestoreContentTv, Button settingRestoreLeftBtn,
      Button settingRestoreRightBtn, View titleBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingRestoreContentTv = settingRestoreContentTv;
    this.settingRestoreLeftBtn = settingRestoreLeftBtn;
    this.settingRestoreRightBtn = settingRestoreRightBtn;
    this.titleBase = titleBase;
  }

  @NonNull
  public static ActivityRestoreFactorySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreFactorySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestoreFactorySettingsBinding>inflateInternal(inflater, R.layout.activity_restore_factory_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestoreFactorySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreFactorySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the returned getRoot() has no parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityRestoreFactorySettingsBinding>inflateInternal(inflater, R.layout.activity_restore_factory_settings, null, false, component);
  }

  public static ActivityRestoreFactorySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreFactorySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind resolves the binding by this layout id, whose
    // binding class extends this type.
    return (ActivityRestoreFactorySettingsBinding)bind(component, view, R.layout.activity_restore_factory_settings);
  }
}
