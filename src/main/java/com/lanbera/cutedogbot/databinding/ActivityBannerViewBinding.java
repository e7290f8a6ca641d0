/*
 * Gives typed access to the two views of the activity_banner_view layout, a BannerIndicatorLayout
 * and a BannerView, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_banner_view, and every bind overload ends in ViewDataBinding.bind with
 * the same id. The overloads that take no component forward DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliya.view.banner.BannerIndicatorLayout;
import com.aliya.view.banner.BannerView;
import com.lanbera.cutedogbot.R;

public abstract class ActivityBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final BannerIndicatorLayout bannerIndicator;

  @NonNull
  public final BannerView bannerView;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass each view in its
   * matching position.
   */
  protected ActivityBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerIndicatorLayout bannerIndicator, BannerView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
  }

  @NonNull
  public static ActivityBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBannerViewBinding>inflateInternal(inflater, R.layout.activity_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityBannerViewBinding>inflateInternal(inflater, R.layout.activity_banner_view, null, false, component);
  }

  public static ActivityBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_behavior_setting-style inflation of
    // activity_banner_view; the base result is cast to this type.
    return (ActivityBannerViewBinding)bind(component, view, R.layout.activity_banner_view);
  }
}
