/*
 * Binds the five views of the medal_item layout and offers static factories to inflate it or wrap
 * an existing copy. Every inflate overload reaches ViewDataBinding.inflateInternal and every bind
 * overload reaches ViewDataBinding.bind, always with R.layout.medal_item. The instance that comes
 * back assigns the five final fields once through the protected constructor. The fields match the
 * first five of MedalDialogItemBinding by name and type, but the two classes share no supertype
 * besides ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class MedalItemBinding extends ViewDataBinding {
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

  /**
   * Each view argument goes into the field of the same name, so the argument order must match
   * these parameters exactly.
   */
  protected MedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView getMedal, AppCompatImageView itemImage, AppCompatTextView itemSubTitle,
      AppCompatTextView itemTitle, AppCompatImageView leftTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getMedal = getMedal;
    this.itemImage = itemImage;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.leftTag = leftTag;
  }

  @NonNull
  public static MedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root; if it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MedalItemBinding>inflateInternal(inflater, R.layout.medal_item, root, attachToRoot, component);
  }

  @NonNull
  public static MedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<MedalItemBinding>inflateInternal(inflater, R.layout.medal_item, null, false, component);
  }

  public static MedalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of a medal_item layout.
    return (MedalItemBinding)bind(component, view, R.layout.medal_item);
  }
}
