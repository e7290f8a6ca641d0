/*
 * Holds references to nine views of activity_new_personal_center, including its root
 * ConstraintLayout as rootView, and offers static inflate and bind entry points. Each path hands
 * the layout resource ID to ViewDataBinding, whose resulting subclass receives the views in
 * constructor order and stores them in these final fields. The overloads without a component
 * argument only add DataBindingUtil's default component before forwarding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityNewPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout communityFrameLayout;

  @NonNull
  public final FrameLayout flCommentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageBg;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field without a
   * cast.
   */
  @NonNull
  public final View leftBlurView;

  @NonNull
  public final ConstraintLayout leftLayout;

  /**
   * Unlike the other fields, this is the layout's root. The subclass supplies it from slot 0, so
   * it is not among the ID-mapped views.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView setting;

  @NonNull
  public final AppCompatImageView titleBack;

  /**
   * The argument order must match the subclass's slot order. Swapping two views of the same type,
   * such as two of the three FrameLayouts, would still compile but bind the wrong views to the
   * fields.
   */
  protected ActivityNewPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout communityFrameLayout, FrameLayout flCommentLayout, FrameLayout frameLayout, AppCompatImageView imageBg, View leftBlurView, ConstraintLayout leftLayout, ConstraintLayout rootView, AppCompatTextView setting, AppCompatImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityFrameLayout = communityFrameLayout;
    this.flCommentLayout = flCommentLayout;
    this.frameLayout = frameLayout;
    this.imageBg = imageBg;
    this.leftBlurView = leftBlurView;
    this.leftLayout = leftLayout;
    this.rootView = rootView;
    this.setting = setting;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityNewPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; with a null root it is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_new_personal_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the root unattached, for the caller to add.
    return ViewDataBinding.<ActivityNewPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_new_personal_center, null, false, component);
  }

  public static ActivityNewPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root view of activity_new_personal_center; the cast assumes the binding
    // found is for this layout.
    return (ActivityNewPersonalCenterBinding)bind(component, view, R.layout.activity_new_personal_center);
  }
}
