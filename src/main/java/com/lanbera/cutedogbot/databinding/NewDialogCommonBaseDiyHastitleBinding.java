/*
 * Binds the five views of the new_dialog_common_base_diy_hastitle layout: two ConstraintLayouts, a
 * plain View, an image view and a text view. Every factory passes
 * R.layout.new_dialog_common_base_diy_hastitle to ViewDataBinding, either to inflate the layout or
 * to wrap a root that is already inflated. The returned subclass hands the views to the protected
 * constructor, which sets each final field once. Like NewDialogBaseNoButtonCommonBinding, it
 * exposes a ConstraintLayout named contentView, alongside clBg, clContentBg, imgClose and tvTitle.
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

public abstract class NewDialogCommonBaseDiyHastitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View clContentBg;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameters follow the alphabetical order of the field names, so a caller must supply the
   * views in exactly this sequence.
   */
  protected NewDialogCommonBaseDiyHastitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, View clContentBg,
      ConstraintLayout contentView, AppCompatImageView imgClose, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NewDialogCommonBaseDiyHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewDialogCommonBaseDiyHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root; if it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NewDialogCommonBaseDiyHastitleBinding>inflateInternal(inflater, R.layout.new_dialog_common_base_diy_hastitle, root, attachToRoot, component);
  }

  @NonNull
  public static NewDialogCommonBaseDiyHastitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewDialogCommonBaseDiyHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached until it is added somewhere.
    return ViewDataBinding.<NewDialogCommonBaseDiyHastitleBinding>inflateInternal(inflater, R.layout.new_dialog_common_base_diy_hastitle, null, false, component);
  }

  public static NewDialogCommonBaseDiyHastitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDialogCommonBaseDiyHastitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of a new_dialog_common_base_diy_hastitle layout.
    return (NewDialogCommonBaseDiyHastitleBinding)bind(component, view, R.layout.new_dialog_common_base_diy_hastitle);
  }
}
