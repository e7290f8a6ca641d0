/*
 * Holds typed references to the six views of the dialog_face_loading layout and gives static entry
 * points for inflating it or binding an existing root. The three non-deprecated overloads pass
 * DataBindingUtil's default component to a deprecated twin, which calls ViewDataBinding with
 * R.layout.dialog_face_loading. The concrete subclass sets the final fields once through the
 * protected constructor.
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

public abstract class DialogFaceLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final View clContentBg;

  /**
   * Both dialogBtn and dialogContentTv are TextViews, so only their order in the constructor tells
   * them apart.
   */
  @NonNull
  public final TextView dialogBtn;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRobotIcon;

  /**
   * Parameter order must match what the subclass passes; clBg is the layout root, not a child
   * view.
   */
  protected DialogFaceLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, View clContentBg, TextView dialogBtn, TextView dialogContentTv,
      ImageView ivClose, ImageView ivRobotIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.dialogBtn = dialogBtn;
    this.dialogContentTv = dialogContentTv;
    this.ivClose = ivClose;
    this.ivRobotIcon = ivRobotIcon;
  }

  @NonNull
  public static DialogFaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result depends only on the inflater and parent
    // arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_face_loading decides which layout is inflated; passing attachToRoot true
    // adds the new root to root straight away.
    return ViewDataBinding.<DialogFaceLoadingBinding>inflateInternal(inflater, R.layout.dialog_face_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFaceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add binding.getRoot() to a container before it is
    // shown.
    return ViewDataBinding.<DialogFaceLoadingBinding>inflateInternal(inflater, R.layout.dialog_face_loading, null, false, component);
  }

  public static DialogFaceLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFaceLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the view should be
    // this layout's root.
    return (DialogFaceLoadingBinding)bind(component, view, R.layout.dialog_face_loading);
  }
}
