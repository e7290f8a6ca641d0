/*
 * Gives typed access to seven views of the activity_gpt_setting layout: a BannerView, an
 * IndicatorViews, three images, a text view and a titleBar held as a plain View. Callers get an
 * instance through the static inflate or bind methods, which pass R.layout.activity_gpt_setting to
 * the ViewDataBinding helpers. The library builds the concrete binding and passes the looked-up
 * views to the protected constructor, which stores each one once in a final field.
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

import com.aliya.view.banner.BannerView;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.banner.IndicatorViews;

public abstract class ActivityGptSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerBg;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final IndicatorViews indicatorView;

  @NonNull
  public final AppCompatImageView listenImage;

  @NonNull
  public final AppCompatTextView listenText;

  @NonNull
  public final AppCompatImageView switchBg;

  /**
   * Typed as a plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View titleBar;

  /**
   * Parameters arrive in the order the concrete binding passes them; this constructor stores them
   * and does nothing else.
   */
  protected ActivityGptSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerBg, BannerView bannerView, IndicatorViews indicatorView,
      AppCompatImageView listenImage, AppCompatTextView listenText, AppCompatImageView switchBg,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBg = bannerBg;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.listenImage = listenImage;
    this.listenText = listenText;
    this.switchBg = switchBg;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityGptSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGptSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGptSettingBinding>inflateInternal(inflater, R.layout.activity_gpt_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGptSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGptSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the returned root view is unattached and has no parent
    // layout params.
    return ViewDataBinding.<ActivityGptSettingBinding>inflateInternal(inflater, R.layout.activity_gpt_setting, null, false, component);
  }

  public static ActivityGptSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a layout inflated elsewhere; the view passed must be the root of activity_gpt_setting,
   * since the lookup goes by that layout id.
   */
  @Deprecated
  public static ActivityGptSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGptSettingBinding)bind(component, view, R.layout.activity_gpt_setting);
  }
}
