/*
 * Exposes the ten views of the dialog_top_drawable_top_title layout as final public fields, with
 * static factories that inflate that layout or attach to a view already built from it. Every text
 * and image field is typed with the AppCompat widget classes. Each factory passes
 * R.layout.dialog_top_drawable_top_title to ViewDataBinding. Fields are assigned once in the
 * protected constructor and never change afterwards.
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

import com.lanbera.cutedogbot.R;

public abstract class DialogTopDrawableTopTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomContentView;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView buttons of the other dialog bindings, so
   * AppCompat text methods are callable without a cast.
   */
  @NonNull
  public final AppCompatTextView centerBtn;

  /**
   * Typed as ConstraintLayout, so constraint-specific calls need no cast.
   */
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Plain View type; only generic view methods are available on it.
   */
  @NonNull
  public final View clContentBg;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final AppCompatImageView topDrawable;

  /**
   * Named tvTitle here, while the title binding names its title field titleTv, so shared code
   * cannot use one name for both.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments follow the field declaration order, and a subclass must pass views in exactly that
   * order. The count goes to ViewDataBinding unchanged.
   */
  protected DialogTopDrawableTopTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bottomContentView, AppCompatTextView centerBtn,
      ConstraintLayout clBg, View clContentBg, AppCompatTextView contentTv,
      AppCompatImageView imgClose, AppCompatTextView leftBtn, AppCompatTextView rightBtn,
      AppCompatImageView topDrawable, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentView = bottomContentView;
    this.centerBtn = centerBtn;
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.contentTv = contentTv;
    this.imgClose = imgClose;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.topDrawable = topDrawable;
    this.tvTitle = tvTitle;
  }

  /**
   * Adds DataBindingUtil's default component. When attachToRoot is true, root also receives the
   * inflated tree.
   */
  @NonNull
  public static DialogTopDrawableTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopDrawableTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTopDrawableTopTitleBinding>inflateInternal(inflater, R.layout.dialog_top_drawable_top_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view.
   */
  @NonNull
  public static DialogTopDrawableTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopDrawableTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTopDrawableTopTitleBinding>inflateInternal(inflater, R.layout.dialog_top_drawable_top_title, null, false, component);
  }

  /**
   * Uses the default component; the cast in the next overload assumes the view is the root of a
   * dialog_top_drawable_top_title inflation.
   */
  public static DialogTopDrawableTopTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopDrawableTopTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogTopDrawableTopTitleBinding)bind(component, view, R.layout.dialog_top_drawable_top_title);
  }
}
