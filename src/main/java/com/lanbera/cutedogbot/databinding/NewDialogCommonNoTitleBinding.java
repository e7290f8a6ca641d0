/*
 * Gives typed access to seven views of the new_dialog_common_no_title layout and supplies static
 * factories that inflate that layout or attach to a view built from it. The views are a
 * ConstraintLayout background, a plain View, a close image, a content text view, and three text
 * views named as left, center and right buttons. Calls without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. Those
 * pass R.layout.new_dialog_common_no_title to ViewDataBinding. The abstract class only holds the
 * views; a concrete subclass must find them and pass them to the constructor, and the final fields
 * do not change afterwards.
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

public abstract class NewDialogCommonNoTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final View clContentBg;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  /**
   * Parameters run in alphabetical field order; several share AppCompatTextView, so passing two
   * buttons in swapped positions compiles but wires the wrong views.
   */
  protected NewDialogCommonNoTitleBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatTextView centerBtn, ConstraintLayout clBg, View clContentBg,
      AppCompatImageView closeIv, AppCompatTextView contentTv, AppCompatTextView leftBtn,
      AppCompatTextView rightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerBtn = centerBtn;
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @NonNull
  public static NewDialogCommonNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDialogCommonNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewDialogCommonNoTitleBinding>inflateInternal(inflater, R.layout.new_dialog_common_no_title, root, attachToRoot, component);
  }

  @NonNull
  public static NewDialogCommonNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDialogCommonNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewDialogCommonNoTitleBinding>inflateInternal(inflater, R.layout.new_dialog_common_no_title, null, false, component);
  }

  public static NewDialogCommonNoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDialogCommonNoTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, with the binding looked up by the layout id.
    return (NewDialogCommonNoTitleBinding)bind(component, view, R.layout.new_dialog_common_no_title);
  }
}
