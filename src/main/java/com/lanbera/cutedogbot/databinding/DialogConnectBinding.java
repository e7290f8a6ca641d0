/*
 * Holds references to the dialog_connect layout's root, its content background, two AppCompat
 * image views and seven AppCompat text views, and builds instances of itself from that layout. The
 * inflate overloads route to ViewDataBinding.inflateInternal with R.layout.dialog_connect, either
 * beneath a caller-supplied parent or with no parent; the bind overloads adopt a view tree that
 * was inflated elsewhere. Where no component is given, DataBindingUtil.getDefaultComponent() is
 * substituted. The protected constructor stores the views a subclass has already located.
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

public abstract class DialogConnectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseVv;

  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final View clContentBg;

  @NonNull
  public final AppCompatTextView helpTv;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView topClose;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Parameters follow the field order, so a subclass must supply the views in this sequence; the
   * first three arguments go to ViewDataBinding and the rest are stored as they are.
   */
  protected DialogConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseVv, AppCompatTextView centerBtn, View clContentBg,
      AppCompatTextView helpTv, AppCompatTextView leftBtn, AppCompatTextView rightBtn,
      AppCompatTextView titleTv, AppCompatImageView topClose, AppCompatImageView topIcon,
      AppCompatTextView tvBottom, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseVv = baseVv;
    this.centerBtn = centerBtn;
    this.clContentBg = clContentBg;
    this.helpTv = helpTv;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.titleTv = titleTv;
    this.topClose = topClose;
    this.topIcon = topIcon;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for the root view's layout
   * params.
   */
  @NonNull
  public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectBinding>inflateInternal(inflater, R.layout.dialog_connect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false yields a detached tree the caller must place itself.
    return ViewDataBinding.<DialogConnectBinding>inflateInternal(inflater, R.layout.dialog_connect, null, false, component);
  }

  public static DialogConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast on the inherited static bind, which is typed ViewDataBinding.
    return (DialogConnectBinding)bind(component, view, R.layout.dialog_connect);
  }
}
