/*
 * Holds typed references to the views of the activity_setting layout: four ConstraintLayouts, four
 * AppCompatTextViews, a FrameLayout and a plain View, each set once in the constructor. Static
 * inflate overloads build a new view tree from the layout, and bind overloads wrap a tree that
 * already exists. The overloads without a component fetch DataBindingUtil's default component and
 * pass it to the deprecated overloads that take one. Those call ViewDataBinding with
 * R.layout.activity_setting, and the returned subclass fills these fields.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Each reference is final and assigned only in the constructor, so it points at the same view
   * for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout settingAccountLayout;

  @NonNull
  public final AppCompatTextView settingAccountTv;

  @NonNull
  public final FrameLayout settingFc;

  @NonNull
  public final View settingFunctionBg;

  @NonNull
  public final ConstraintLayout settingHelpLayout;

  @NonNull
  public final AppCompatTextView settingHelpTv;

  @NonNull
  public final ConstraintLayout settingRobtLayout;

  @NonNull
  public final AppCompatTextView settingRobtTv;

  @NonNull
  public final ConstraintLayout settingSystemLayout;

  @NonNull
  public final AppCompatTextView settingSystemTv;

  /**
   * The parameter order is the contract with the subclass, which passes its array slots in exactly
   * this order. The component, root and local field count go to ViewDataBinding before any field
   * is stored.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout settingAccountLayout, AppCompatTextView settingAccountTv, FrameLayout settingFc, View settingFunctionBg, ConstraintLayout settingHelpLayout, AppCompatTextView settingHelpTv, ConstraintLayout settingRobtLayout, AppCompatTextView settingRobtTv, ConstraintLayout settingSystemLayout, AppCompatTextView settingSystemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingAccountLayout = settingAccountLayout;
    this.settingAccountTv = settingAccountTv;
    this.settingFc = settingFc;
    this.settingFunctionBg = settingFunctionBg;
    this.settingHelpLayout = settingHelpLayout;
    this.settingHelpTv = settingHelpTv;
    this.settingRobtLayout = settingRobtLayout;
    this.settingRobtTv = settingRobtTv;
    this.settingSystemLayout = settingSystemLayout;
    this.settingSystemTv = settingSystemTv;
  }

  /**
   * Inflates a fresh copy of the layout. A non-null root supplies layout params, and attachToRoot
   * decides whether the new tree is also added to it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base inflation which binding class to build, so the cast type must
    // match R.layout.activity_setting.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the delegate inflates with null and false, so the new tree starts
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_setting. The base call resolves
   * the binding from the view and the layout id, and the result is cast to this type.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
