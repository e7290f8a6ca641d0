/*
 * Holds typed references to the views of the fragment_setting_system layout, together with static
 * factories that inflate that layout or bind an existing tree of it. Each inflate and bind
 * overload ends in a ViewDataBinding helper keyed by R.layout.fragment_setting_system, which
 * builds the concrete subclass. That subclass passes every view to the protected constructor,
 * which stores it in a public final field. Overloads without a component argument supply
 * DataBindingUtil's default component, which is null unless one was registered.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * Abstract, so instances come only from the inflate and bind factories. The fields use the plain
 * ImageView and TextView types rather than the AppCompat ones used by the robot settings binding.
 */
public abstract class FragmentSettingSystemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconRightCatchIv;

  @NonNull
  public final ImageView iconRightLanguageIv;

  @NonNull
  public final ImageView iconRightMore;

  @NonNull
  public final ImageView iconRightNetworkIv;

  @NonNull
  public final ImageView iconRightVersionIv;

  @NonNull
  public final TextView illustrateCatchTv;

  @NonNull
  public final TextView illustrateLanguageTv;

  @NonNull
  public final TextView illustrateVersionTv;

  @NonNull
  public final View itemLine;

  @NonNull
  public final View itemLineFour;

  @NonNull
  public final View itemLineOne;

  @NonNull
  public final View itemLineTwo;

  @NonNull
  public final View itemNetworkLine;

  @NonNull
  public final ImageView nullListIv;

  @NonNull
  public final TextView nullListTv;

  @NonNull
  public final ConstraintLayout systemCl;

  @NonNull
  public final TextView titleCatchTv;

  @NonNull
  public final TextView titleLanguageTv;

  @NonNull
  public final TextView titleNetworkTv;

  @NonNull
  public final TextView titleVersionTv;

  @NonNull
  public final TextView tvAboutUs;

  /**
   * Views arrive positionally in this order, and each is copied into the field of the same name.
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected FragmentSettingSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconRightCatchIv, ImageView iconRightLanguageIv, ImageView iconRightMore,
      ImageView iconRightNetworkIv, ImageView iconRightVersionIv, TextView illustrateCatchTv,
      TextView illustrateLanguageTv, TextView illustrateVersionTv, View itemLine,
      View itemLineFour, View itemLineOne, View itemLineTwo, View itemNetworkLine,
      ImageView nullListIv, TextView nullListTv, ConstraintLayout systemCl, TextView titleCatchTv,
      TextView titleLanguageTv, TextView titleNetworkTv, TextView titleVersionTv,
      TextView tvAboutUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconRightCatchIv = iconRightCatchIv;
    this.iconRightLanguageIv = iconRightLanguageIv;
    this.iconRightMore = iconRightMore;
    this.iconRightNetworkIv = iconRightNetworkIv;
    this.iconRightVersionIv = iconRightVersionIv;
    this.illustrateCatchTv = illustrateCatchTv;
    this.illustrateLanguageTv = illustrateLanguageTv;
    this.illustrateVersionTv = illustrateVersionTv;
    this.itemLine = itemLine;
    this.itemLineFour = itemLineFour;
    this.itemLineOne = itemLineOne;
    this.itemLineTwo = itemLineTwo;
    this.itemNetworkLine = itemNetworkLine;
    this.nullListIv = nullListIv;
    this.nullListTv = nullListTv;
    this.systemCl = systemCl;
    this.titleCatchTv = titleCatchTv;
    this.titleLanguageTv = titleLanguageTv;
    this.titleNetworkTv = titleNetworkTv;
    this.titleVersionTv = titleVersionTv;
    this.tvAboutUs = tvAboutUs;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component explicitly is deprecated; the three-argument overload uses the default
   * component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding mapped to that layout
    // id, typed as this class.
    return ViewDataBinding.<FragmentSettingSystemBinding>inflateInternal(inflater, R.layout.fragment_setting_system, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree is returned detached, the same as the deprecated form with root null
   * and attachToRoot false.
   */
  @NonNull
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingSystemBinding>inflateInternal(inflater, R.layout.fragment_setting_system, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_setting_system instead of inflating a new one.
   */
  public static FragmentSettingSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to a subclass of this type.
    return (FragmentSettingSystemBinding)bind(component, view, R.layout.fragment_setting_system);
  }
}
