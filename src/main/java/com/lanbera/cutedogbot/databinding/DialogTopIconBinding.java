/*
 * Exposes the nine views of the dialog_top_icon layout as public final fields and supplies the
 * inflate and bind entry points for it. The two non-deprecated inflate overloads and bind(View)
 * each add the default binding component and delegate. The deprecated overloads call
 * inflateInternal or ViewDataBinding.bind with R.layout.dialog_top_icon and cast the result. The
 * protected constructor is the only place the fields are set; a subclass supplies the views.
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
 * Holds seven AppCompatTextView fields, two AppCompatImageView fields and one ConstraintLayout,
 * all typed as the layout declares them.
 */
public abstract class DialogTopIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView helpTv;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView topCloseIv;

  @NonNull
  public final AppCompatImageView topIconIv;

  /**
   * The parameters arrive in the same order as the fields, and _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected DialogTopIconBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView centerBtn, ConstraintLayout clBg, AppCompatTextView contentTv, AppCompatTextView helpTv, AppCompatTextView leftBtn, AppCompatTextView rightBtn, AppCompatTextView titleTv, AppCompatImageView topCloseIv, AppCompatImageView topIconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerBtn = centerBtn;
    this.clBg = clBg;
    this.contentTv = contentTv;
    this.helpTv = helpTv;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.titleTv = titleTv;
    this.topCloseIv = topCloseIv;
    this.topIconIv = topIconIv;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. When it is false, root
   * only provides layout parameters.
   */
  @NonNull
  public static DialogTopIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTopIconBinding>inflateInternal(inflater, R.layout.dialog_top_icon, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the views stay detached and take no parent layout
   * parameters.
   */
  @NonNull
  public static DialogTopIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTopIconBinding>inflateInternal(inflater, R.layout.dialog_top_icon, null, false, component);
  }

  /**
   * The view must come from dialog_top_icon, because the cast assumes the library returns this
   * binding type for it.
   */
  public static DialogTopIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTopIconBinding)bind(component, view, R.layout.dialog_top_icon);
  }
}
