/*
 * Gives typed access to ten views of the medal_peidai_dialog_item layout and supplies static
 * factories that inflate that layout or attach to a view built from it. The views include a
 * ConstraintLayout card background, several image and text views and a libpag PAGView for
 * animation playback. Overloads without a component argument look up DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Inflation therefore goes
 * through ViewDataBinding.inflateInternal with this layout id, and binding goes through
 * ViewDataBinding.bind. The class is abstract; MedalPeidaiDialogItemBindingImpl extends it,
 * locates the views and passes them to the constructor in parameter order.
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

public abstract class MedalPeidaiDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView itemGetTime;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemSubTitle;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView leftTag;

  @NonNull
  public final AppCompatImageView lockTag;

  @NonNull
  public final ConstraintLayout medalDialogCardBg;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final AppCompatTextView peidai;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must pass each
   * view in the matching position; several share a type, so a swapped argument still compiles.
   */
  protected MedalPeidaiDialogItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView close, AppCompatTextView itemGetTime,
      AppCompatImageView itemImage, AppCompatTextView itemSubTitle, AppCompatTextView itemTitle,
      AppCompatImageView leftTag, AppCompatImageView lockTag,
      ConstraintLayout medalDialogCardBg, PAGView pagView, AppCompatTextView peidai) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.itemGetTime = itemGetTime;
    this.itemImage = itemImage;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.leftTag = leftTag;
    this.lockTag = lockTag;
    this.medalDialogCardBg = medalDialogCardBg;
    this.pagView = pagView;
    this.peidai = peidai;
  }

  @NonNull
  public static MedalPeidaiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalPeidaiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedalPeidaiDialogItemBinding>inflateInternal(inflater, R.layout.medal_peidai_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static MedalPeidaiDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalPeidaiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result gets no parent layout parameters and is not
    // attached anywhere; the caller must add the root view itself.
    return ViewDataBinding.<MedalPeidaiDialogItemBinding>inflateInternal(inflater, R.layout.medal_peidai_dialog_item, null, false, component);
  }

  public static MedalPeidaiDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalPeidaiDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MedalPeidaiDialogItemBinding)bind(component, view, R.layout.medal_peidai_dialog_item);
  }
}
