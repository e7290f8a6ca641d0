/*
 * Gives typed access to the eight views of the dialog_new_base_common layout: a background, a
 * content area, a bottom content area, a close image, a title, and left, center and right buttons.
 * Static factories either inflate this layout or bind to a view already inflated from it, always
 * through ViewDataBinding with this layout's id. The concrete subclass built there passes the
 * views into the protected constructor, and callers use the public final fields directly.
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

public abstract class DialogNewBaseCommonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Three parameters share the ConstraintLayout type (bottomContentView, clBg and contentView), so
   * the compiler cannot catch them being swapped. The subclass must pass them in exactly this
   * order.
   */
  protected DialogNewBaseCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomContentView, AppCompatTextView centerBtn, ConstraintLayout clBg, ConstraintLayout contentView, AppCompatImageView imgClose, AppCompatTextView leftBtn, AppCompatTextView rightBtn, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentView = bottomContentView;
    this.centerBtn = centerBtn;
    this.clBg = clBg;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. When attachToRoot is true the result becomes a child of root;
   * otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static DialogNewBaseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id, so the framework returns the concrete binding for
   * dialog_new_base_common.
   */
  @NonNull
  @Deprecated
  public static DialogNewBaseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewBaseCommonBinding>inflateInternal(inflater, R.layout.dialog_new_base_common, root, attachToRoot, component);
  }

  /**
   * Has no parent and does not attach, so the caller decides where the root view goes.
   */
  @NonNull
  public static DialogNewBaseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewBaseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewBaseCommonBinding>inflateInternal(inflater, R.layout.dialog_new_base_common, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout with the default component.
   */
  public static DialogNewBaseCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding returned for this layout id to this type.
   */
  @Deprecated
  public static DialogNewBaseCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewBaseCommonBinding)bind(component, view, R.layout.dialog_new_base_common);
  }
}
