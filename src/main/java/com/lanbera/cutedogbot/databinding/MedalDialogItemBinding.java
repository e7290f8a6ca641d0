/*
 * Holds typed references to the eight views of the medal_dialog_item layout, including a PAGView
 * from the libpag library, plus static factories that inflate that layout or bind to an existing
 * copy of it. Every factory delegates to ViewDataBinding with R.layout.medal_dialog_item. The
 * subclass it produces passes the views into the protected constructor, which assigns each final
 * field once. The first five view fields share names and types with MedalItemBinding; the three
 * extras are medalDialogCardBg, nextPag and pagView.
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

import org.libpag.PAGView;

public abstract class MedalDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView getMedal;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemSubTitle;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView leftTag;

  @NonNull
  public final ConstraintLayout medalDialogCardBg;

  @NonNull
  public final AppCompatTextView nextPag;

  /**
   * Typed as PAGView from the org.libpag package, the only view here from outside the platform and
   * AndroidX.
   */
  @NonNull
  public final PAGView pagView;

  /**
   * The parameters follow the alphabetical order of the field names, so a caller must supply the
   * views in exactly this sequence.
   */
  protected MedalDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView getMedal, AppCompatImageView itemImage, AppCompatTextView itemSubTitle,
      AppCompatTextView itemTitle, AppCompatImageView leftTag,
      ConstraintLayout medalDialogCardBg, AppCompatTextView nextPag, PAGView pagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getMedal = getMedal;
    this.itemImage = itemImage;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.leftTag = leftTag;
    this.medalDialogCardBg = medalDialogCardBg;
    this.nextPag = nextPag;
    this.pagView = pagView;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static MedalDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root; if it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<MedalDialogItemBinding>inflateInternal(inflater, R.layout.medal_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static MedalDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with a false attach flag leaves the returned root detached.
    return ViewDataBinding.<MedalDialogItemBinding>inflateInternal(inflater, R.layout.medal_dialog_item, null, false, component);
  }

  public static MedalDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of a medal_dialog_item layout.
    return (MedalDialogItemBinding)bind(component, view, R.layout.medal_dialog_item);
  }
}
