/*
 * Exposes the nine views of the dialog_top_drawable_no_title layout as final public fields. Static
 * factories either inflate that layout or attach to a tree already built from it. Each factory
 * passes R.layout.dialog_top_drawable_no_title to ViewDataBinding. The implementing subclass fills
 * the fields once through the protected constructor, so each reference stays fixed for the
 * binding's life.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class DialogTopDrawableNoTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomContentView;

  @NonNull
  public final TextView centerBtn;

  /**
   * Root of the layout, which the implementation takes from slot 0 of its mapped array.
   */
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Declared as a plain View, so only generic view methods are available on it without a cast.
   */
  @NonNull
  public final View clContentBg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ImageView topDrawable;

  /**
   * The arguments come in the same order as the field declarations, and the implementation's casts
   * must follow that order exactly. The count is passed to ViewDataBinding as is.
   */
  protected DialogTopDrawableNoTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bottomContentView, TextView centerBtn,
      ConstraintLayout clBg, View clContentBg, TextView contentTv, ImageView imgClose,
      TextView leftBtn, TextView rightBtn, ImageView topDrawable) {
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
  }

  /**
   * Fills in DataBindingUtil's default component. When attachToRoot is true, the inflated tree is
   * also added to root.
   */
  @NonNull
  public static DialogTopDrawableNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only step is inflateInternal with this layout id, the given parent settings and the given
   * component.
   */
  @NonNull
  @Deprecated
  public static DialogTopDrawableNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTopDrawableNoTitleBinding>inflateInternal(inflater, R.layout.dialog_top_drawable_no_title, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the XML layout parameters of the root have no parent to resolve
   * against until the caller places the view.
   */
  @NonNull
  public static DialogTopDrawableNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopDrawableNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTopDrawableNoTitleBinding>inflateInternal(inflater, R.layout.dialog_top_drawable_no_title, null, false, component);
  }

  /**
   * The view must be the root of a dialog_top_drawable_no_title inflation for the cast in the
   * two-argument form to succeed.
   */
  public static DialogTopDrawableNoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopDrawableNoTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogTopDrawableNoTitleBinding)bind(component, view, R.layout.dialog_top_drawable_no_title);
  }
}
