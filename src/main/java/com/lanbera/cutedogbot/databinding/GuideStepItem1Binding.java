/*
 * Holds references to the views of the guide_step_item1 layout: two BoldTextView views, two image
 * views, a text view and a plain View, while the root container itself has no field here. Static
 * factories either inflate the layout through ViewDataBinding.inflateInternal or attach to an
 * already inflated tree through ViewDataBinding.bind, each keyed by R.layout.guide_step_item1. The
 * constructor stores the views it is given in final fields.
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
import com.lanbera.cutedogbot.widget.BoldTextView;

public abstract class GuideStepItem1Binding extends ViewDataBinding {
  @NonNull
  public final BoldTextView bottomBtn;

  @NonNull
  public final AppCompatImageView guideBannerStepImage;

  @NonNull
  public final AppCompatImageView guideStep1Bg;

  @NonNull
  public final AppCompatTextView guideStep1Hit;

  @NonNull
  public final BoldTextView guideStep1Title;

  /**
   * Typed as a plain View, so only View methods such as background or visibility changes are
   * available for it.
   */
  @NonNull
  public final View rightBg;

  /**
   * Parameters follow the field order, so a subclass must pass each located view in the matching
   * position.
   */
  protected GuideStepItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView bottomBtn, AppCompatImageView guideBannerStepImage,
      AppCompatImageView guideStep1Bg, AppCompatTextView guideStep1Hit,
      BoldTextView guideStep1Title, View rightBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.guideBannerStepImage = guideBannerStepImage;
    this.guideStep1Bg = guideStep1Bg;
    this.guideStep1Hit = guideStep1Hit;
    this.guideStep1Title = guideStep1Title;
    this.rightBg = rightBg;
  }

  @NonNull
  public static GuideStepItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideStepItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true places the inflated root inside parent; either way the fields refer to
    // the new tree.
    return ViewDataBinding.<GuideStepItem1Binding>inflateInternal(inflater, R.layout.guide_step_item1, parent, attachToParent, component);
  }

  @NonNull
  public static GuideStepItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideStepItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is returned detached and receives no layout parameters from one.
    return ViewDataBinding.<GuideStepItem1Binding>inflateInternal(inflater, R.layout.guide_step_item1, null, false, component);
  }

  public static GuideStepItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideStepItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a guide_step_item1 tree; the cast narrows the base class
    // result.
    return (GuideStepItem1Binding)bind(component, view, R.layout.guide_step_item1);
  }
}
