/*
 * Exposes the views of the subtitle_diy_contentview_dialog layout as typed public fields, so
 * callers reach them without looking them up by id. The static inflate overloads create that
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds each view and hands it to the
 * protected constructor, which stores every view once in a final field.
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

public abstract class SubtitleDiyContentviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Typed as plain View rather than a layout class, so only View methods can be called on it
   * without a cast.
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
   * Takes the views in the same order as the fields. _localFieldCount is the number of observed
   * fields the subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected SubtitleDiyContentviewDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContentView, AppCompatTextView centerBtn,
      ConstraintLayout clBg, View clContentBg, ConstraintLayout contentView,
      AppCompatImageView imgClose, AppCompatTextView leftBtn, AppCompatTextView rightBtn,
      AppCompatTextView subtitleTitle, AppCompatTextView tvTitle) {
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

  @NonNull
  public static SubtitleDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that both entry points take the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubtitleDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.subtitle_diy_contentview_dialog and adds it to root only when attachToRoot
    // is true. The explicit type argument sets the returned binding type.
    return ViewDataBinding.<SubtitleDiyContentviewDialogBinding>inflateInternal(inflater, R.layout.subtitle_diy_contentview_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SubtitleDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubtitleDiyContentviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree stays detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<SubtitleDiyContentviewDialogBinding>inflateInternal(inflater, R.layout.subtitle_diy_contentview_dialog, null, false, component);
  }

  public static SubtitleDiyContentviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubtitleDiyContentviewDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view tree against this layout id and casts the base ViewDataBinding
    // result to this type.
    return (SubtitleDiyContentviewDialogBinding)bind(component, view, R.layout.subtitle_diy_contentview_dialog);
  }
}
