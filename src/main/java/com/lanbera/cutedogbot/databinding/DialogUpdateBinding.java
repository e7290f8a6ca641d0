/*
 * Exposes the nine views of the dialog_update layout as public final fields and provides static
 * inflate and bind factories for it. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and fall through to the deprecated overloads. Those
 * overloads pass R.layout.dialog_update to inflateInternal or ViewDataBinding.bind. A subclass
 * passes every view into the protected constructor, which assigns the fields once.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * Most views are AppCompat types, but tvUpdateContent and tvUpdateTips are plain TextView fields,
 * so only TextView methods are available on them.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomContentView;

  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final AppCompatImageView topDrawable;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTips;

  /**
   * Assigns the fields in the order of the parameters. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView bottomContentView, AppCompatTextView centerBtn, ConstraintLayout clBg, AppCompatImageView imgClose, AppCompatTextView leftBtn, AppCompatTextView rightBtn, AppCompatImageView topDrawable, TextView tvUpdateContent, TextView tvUpdateTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentView = bottomContentView;
    this.centerBtn = centerBtn;
    this.clBg = clBg;
    this.imgClose = imgClose;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.topDrawable = topDrawable;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTips = tvUpdateTips;
  }

  /**
   * root may be null. When attachToRoot is false, it only supplies layout parameters for the
   * inflated root.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  /**
   * Always inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_update. The result is cast to this type.
   */
  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
