/*
 * Wraps the dialog_control_share layout: a ConstraintLayout root, a content View, a title TextView
 * and seven ImageViews, published as final fields. Static inflate methods all resolve to
 * ViewDataBinding.inflateInternal with R.layout.dialog_control_share, attaching to a parent only
 * when the caller asks, and the bind methods attach this type to views inflated elsewhere. Forms
 * without a component argument default it through DataBindingUtil.getDefaultComponent(). Finding
 * the views is the subclass's job; the protected constructor just keeps them.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class DialogControlShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView controlLine;

  @NonNull
  public final TextView controlTitle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivIns;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final View vwContent;

  /**
   * Views must be passed in this field order; the subclass supplies them from its mapped slots.
   */
  protected DialogControlShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, ImageView controlLine, TextView controlTitle, ImageView ivCancel,
      ImageView ivFacebook, ImageView ivIns, ImageView ivMore, ImageView ivSuccess,
      ImageView ivTiktok, View vwContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.controlLine = controlLine;
    this.controlTitle = controlTitle;
    this.ivCancel = ivCancel;
    this.ivFacebook = ivFacebook;
    this.ivIns = ivIns;
    this.ivMore = ivMore;
    this.ivSuccess = ivSuccess;
    this.ivTiktok = ivTiktok;
    this.vwContent = vwContent;
  }

  /**
   * attachToRoot decides whether root becomes the parent or only provides layout params.
   */
  @NonNull
  public static DialogControlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogControlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogControlShareBinding>inflateInternal(inflater, R.layout.dialog_control_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogControlShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogControlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with root null and attachToRoot false.
    return ViewDataBinding.<DialogControlShareBinding>inflateInternal(inflater, R.layout.dialog_control_share, null, false, component);
  }

  public static DialogControlShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogControlShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind.
    return (DialogControlShareBinding)bind(component, view, R.layout.dialog_control_share);
  }
}
