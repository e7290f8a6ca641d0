/*
 * Exposes the views of the activity_loona_vision layout as final fields: background images, a
 * BannerView with an IndicatorViews strip, a listen image and a title bar view. Callers get an
 * instance either by inflating the layout through one of the inflate overloads or by wrapping an
 * existing tree with bind. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), and the ones that take one hand the layout id
 * R.layout.activity_loona_vision to ViewDataBinding. Concrete subclasses pass the looked-up views
 * into the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliya.view.banner.BannerView;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.banner.IndicatorViews;

public abstract class ActivityLoonaVisionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerBg;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final IndicatorViews indicatorView;

  @NonNull
  public final AppCompatImageView listenImage;

  @NonNull
  public final AppCompatImageView switchBg;

  @NonNull
  public final View titleBar;

  /**
   * Stores the six views in the order the parameters are declared; a subclass that passes them in
   * another order would put a view in the wrong field.
   */
  protected ActivityLoonaVisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerBg, BannerView bannerView, IndicatorViews indicatorView,
      AppCompatImageView listenImage, AppCompatImageView switchBg, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBg = bannerBg;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.listenImage = listenImage;
    this.switchBg = switchBg;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLoonaVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root at once; when false, root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoonaVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoonaVisionBinding>inflateInternal(inflater, R.layout.activity_loona_vision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoonaVisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoonaVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, which suits a content view that the activity sets
    // itself.
    return ViewDataBinding.<ActivityLoonaVisionBinding>inflateInternal(inflater, R.layout.activity_loona_vision, null, false, component);
  }

  public static ActivityLoonaVisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoonaVisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_loona_vision tree, since the layout id
    // passed to ViewDataBinding.bind is fixed.
    return (ActivityLoonaVisionBinding)bind(component, view, R.layout.activity_loona_vision);
  }
}
