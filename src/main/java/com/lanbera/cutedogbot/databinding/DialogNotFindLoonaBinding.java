/*
 * Exposes the eight views of the dialog_not_find_loona layout as public final fields and offers
 * static factories that inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin either calls
 * inflateInternal with R.layout.dialog_not_find_loona or casts the result of ViewDataBinding.bind.
 * A subclass builds the instance and hands every view to the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliya.view.banner.BannerView;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.banner.IndicatorViews;

/**
 * Besides the AppCompat widgets, the fields include a BannerView and an IndicatorViews, which
 * callers reach directly instead of searching the view tree.
 */
public abstract class DialogNotFindLoonaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerBg;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final IndicatorViews indicatorView;

  @NonNull
  public final AppCompatTextView reConnect;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Each view is assigned once here, so every field is fixed for the life of the binding.
   * _localFieldCount goes to the base class as the number of observable fields it should track.
   */
  protected DialogNotFindLoonaBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView bannerBg, BannerView bannerView, ConstraintLayout clBg, AppCompatImageView imgClose, IndicatorViews indicatorView, AppCompatTextView reConnect, AppCompatImageView titleImage, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBg = bannerBg;
    this.bannerView = bannerView;
    this.clBg = clBg;
    this.imgClose = imgClose;
    this.indicatorView = indicatorView;
    this.reConnect = reConnect;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the inflated views are
   * not added to it.
   */
  @NonNull
  public static DialogNotFindLoonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotFindLoonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotFindLoonaBinding>inflateInternal(inflater, R.layout.dialog_not_find_loona, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
   * from a container.
   */
  @NonNull
  public static DialogNotFindLoonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotFindLoonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotFindLoonaBinding>inflateInternal(inflater, R.layout.dialog_not_find_loona, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_not_find_loona layout, because the result is
   * cast to this binding type.
   */
  public static DialogNotFindLoonaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotFindLoonaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotFindLoonaBinding)bind(component, view, R.layout.dialog_not_find_loona);
  }
}
