/*
 * Declares the view handles of the new_diy_contentview_dialog layout and the static calls that
 * inflate it or attach to an already inflated copy. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and fills in DataBindingUtil's default
 * component when none is given. The bind overloads pass the same id to the base lookup. A concrete
 * subclass finds the views and hands them to the constructor, which stores each one once in a
 * final field.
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

public abstract class NewDiyContentviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View clContentBg;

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
   * Parameters come in alphabetical field order, which differs from the layout's slot order, so
   * the subclass must cast and pass each view in exactly this sequence.
   */
  protected NewDiyContentviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContentView, AppCompatTextView centerBtn, ConstraintLayout clBg,
      View clContentBg, ConstraintLayout contentView, AppCompatImageView imgClose,
      AppCompatTextView leftBtn, AppCompatTextView rightBtn, AppCompatTextView tvTitle) {
    // _localFieldCount sizes the base class's tracking of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentView = bottomContentView;
    this.centerBtn = centerBtn;
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, as LayoutInflater does.
   */
  @NonNull
  public static NewDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewDiyContentviewDialogBinding>inflateInternal(inflater, R.layout.new_diy_contentview_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NewDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<NewDiyContentviewDialogBinding>inflateInternal(inflater, R.layout.new_diy_contentview_dialog, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout; the layout id below tells
   * the lookup which binding to build for it.
   */
  public static NewDiyContentviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDiyContentviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewDiyContentviewDialogBinding)bind(component, view, R.layout.new_diy_contentview_dialog);
  }
}
