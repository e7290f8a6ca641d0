/*
 * Exposes the six views of the dialog_with_title layout as public final fields and gives static
 * factories to inflate or bind it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated variants. Those variants call
 * inflateInternal or ViewDataBinding.bind with R.layout.dialog_with_title. The fields are set only
 * by the protected constructor.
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

/**
 * Two of the fields are ConstraintLayouts, clBg and dialogAddView, so code can treat either one as
 * a container.
 */
public abstract class DialogWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout dialogAddView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatTextView renameBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order fixes which view lands in which field.
   */
  protected DialogWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cancelBtn, ConstraintLayout clBg, ConstraintLayout dialogAddView, AppCompatImageView imgCancel, AppCompatTextView renameBtn, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.clBg = clBg;
    this.dialogAddView = dialogAddView;
    this.imgCancel = imgCancel;
    this.renameBtn = renameBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the result is not added to it.
   */
  @NonNull
  public static DialogWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithTitleBinding>inflateInternal(inflater, R.layout.dialog_with_title, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the inflated root has no parent layout parameters.
   */
  @NonNull
  public static DialogWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithTitleBinding>inflateInternal(inflater, R.layout.dialog_with_title, null, false, component);
  }

  /**
   * The view has to be the root of a dialog_with_title inflation, because the cast assumes a
   * binding of this type comes back.
   */
  public static DialogWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWithTitleBinding)bind(component, view, R.layout.dialog_with_title);
  }
}
