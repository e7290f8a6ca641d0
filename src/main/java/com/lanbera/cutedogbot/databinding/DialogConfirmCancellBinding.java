/*
 * Exposes the views of the dialog_confirm_cancell layout as public final fields and offers static
 * inflate and bind entry points for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, either under a supplied parent or
 * detached, and the bind overloads wrap a view tree that already exists. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). A subclass finds each view and passes
 * it to the protected constructor, which only stores the views.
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
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout;

public abstract class DialogConfirmCancellBinding extends ViewDataBinding {
  @NonNull
  public final VerificationCodeEditTextLayout cancelCodeEt;

  @NonNull
  public final TextView cancelWaringTv;

  @NonNull
  public final TextView cancellConfirm;

  @NonNull
  public final TextView cancellDenial;

  @NonNull
  public final TextView cancellHint;

  @NonNull
  public final TextView cancellTitle;

  @NonNull
  public final ImageView cancellWaringIv;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final View clContentBg;

  /**
   * The view arguments follow the field order above, so a subclass must pass them in exactly this
   * sequence; _localFieldCount goes to ViewDataBinding as the number of observable fields the
   * binding tracks.
   */
  protected DialogConfirmCancellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeEditTextLayout cancelCodeEt, TextView cancelWaringTv,
      TextView cancellConfirm, TextView cancellDenial, TextView cancellHint,
      TextView cancellTitle, ImageView cancellWaringIv, ConstraintLayout clBg, View clContentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelCodeEt = cancelCodeEt;
    this.cancelWaringTv = cancelWaringTv;
    this.cancellConfirm = cancellConfirm;
    this.cancellDenial = cancellDenial;
    this.cancellHint = cancellHint;
    this.cancellTitle = cancellTitle;
    this.cancellWaringIv = cancellWaringIv;
    this.clBg = clBg;
    this.clContentBg = clContentBg;
  }

  /**
   * With attachToRoot false, root only lends layout params to the inflated tree; with true the
   * tree is also added to root.
   */
  @NonNull
  public static DialogConfirmCancellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmCancellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmCancellBinding>inflateInternal(inflater, R.layout.dialog_confirm_cancell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout params.
   */
  @NonNull
  public static DialogConfirmCancellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmCancellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmCancellBinding>inflateInternal(inflater, R.layout.dialog_confirm_cancell, null, false, component);
  }

  public static DialogConfirmCancellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmCancellBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the cast narrows it; the view must come
    // from this layout for the result to be this type.
    return (DialogConfirmCancellBinding)bind(component, view, R.layout.dialog_confirm_cancell);
  }
}
