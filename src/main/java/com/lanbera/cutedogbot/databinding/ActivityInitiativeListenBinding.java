/*
 * Holds typed references to the five id'd views of the activity_initiative_listen layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). Those twins hand off to ViewDataBinding, which creates
 * the concrete subclass. That subclass locates the views and fills these final fields through the
 * protected constructor.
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

public abstract class ActivityInitiativeListenBinding extends ViewDataBinding {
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
   * Reached only from a subclass once it has found the views. The references are final, so they
   * stay fixed for the binding's lifetime, and _localFieldCount tells the base class how many
   * observable fields it must watch.
   */
  protected ActivityInitiativeListenBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView bannerView, IndicatorViews indicatorView, AppCompatImageView listenImage, AppCompatTextView listenText, AppCompatImageView switchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.listenImage = listenImage;
    this.listenText = listenText;
    this.switchBg = switchBg;
  }

  /**
   * root supplies layout params for the new view, and with attachToRoot true the view is also
   * added to it.
   */
  @NonNull
  public static ActivityInitiativeListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitiativeListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitiativeListenBinding>inflateInternal(inflater, R.layout.activity_initiative_listen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitiativeListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitiativeListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInitiativeListenBinding>inflateInternal(inflater, R.layout.activity_initiative_listen, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from activity_initiative_listen; the library picks
   * the binding class from the layout id.
   */
  public static ActivityInitiativeListenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInitiativeListenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInitiativeListenBinding)bind(component, view, R.layout.activity_initiative_listen);
  }
}
