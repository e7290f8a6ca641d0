/*
 * Declares the view handles of the new_subtitle_diy_contentview_dialog layout and the static calls
 * that inflate it or attach to it. Its fields are those of the plain content dialog binding plus
 * subtitleTitle. The inflate overloads without a component fill in DataBindingUtil's default and
 * reach ViewDataBinding.inflateInternal with this layout's id. The bind overloads hand the same id
 * to the base lookup and cast the result, and the constructor stores each view once in a final
 * field.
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

public abstract class NewSubtitleDiyContentviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Declared as a plain View rather than a layout, so only View methods are available without a
   * cast.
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
  public final AppCompatTextView subtitleTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The ten views arrive in alphabetical field order, which puts subtitleTitle between rightBtn
   * and tvTitle; the subclass must pass its slots in that order.
   */
  protected NewSubtitleDiyContentviewDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContentView, AppCompatTextView centerBtn,
      ConstraintLayout clBg, View clContentBg, ConstraintLayout contentView,
      AppCompatImageView imgClose, AppCompatTextView leftBtn, AppCompatTextView rightBtn,
      AppCompatTextView subtitleTitle, AppCompatTextView tvTitle) {
    // _localFieldCount is the number of observed fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentView = bottomContentView;
    this.centerBtn = centerBtn;
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.subtitleTitle = subtitleTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, following LayoutInflater.
   */
  @NonNull
  public static NewSubtitleDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewSubtitleDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewSubtitleDiyContentviewDialogBinding>inflateInternal(inflater, R.layout.new_subtitle_diy_contentview_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NewSubtitleDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewSubtitleDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to place the root
    // view.
    return ViewDataBinding.<NewSubtitleDiyContentviewDialogBinding>inflateInternal(inflater, R.layout.new_subtitle_diy_contentview_dialog, null, false, component);
  }

  public static NewSubtitleDiyContentviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewSubtitleDiyContentviewDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the lookup builds for the view, and the result is then
    // cast to this type.
    return (NewSubtitleDiyContentviewDialogBinding)bind(component, view, R.layout.new_subtitle_diy_contentview_dialog);
  }
}
