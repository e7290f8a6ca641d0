/*
 * Holds six views of the item_usehelp layout: four AppCompatImageView and two AppCompatTextView,
 * covering tips 1 and 2. Its static factories inflate that layout or bind an already-inflated
 * tree. The short overloads add DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take a component. Those pass R.layout.item_usehelp to the ViewDataBinding helpers. The
 * fields are final, so each view reference is fixed when a subclass calls the constructor.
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

public abstract class ItemUsehelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFastTips;

  @NonNull
  public final AppCompatImageView ivFastTips1Icon;

  @NonNull
  public final AppCompatImageView ivFastTips2;

  @NonNull
  public final AppCompatImageView ivFastTips2Icon;

  @NonNull
  public final AppCompatTextView tvFastTips1;

  @NonNull
  public final AppCompatTextView tvFastTips2;

  /**
   * The image views come before the text views, so the caller must order its casts the same way.
   */
  protected ItemUsehelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFastTips, AppCompatImageView ivFastTips1Icon,
      AppCompatImageView ivFastTips2, AppCompatImageView ivFastTips2Icon,
      AppCompatTextView tvFastTips1, AppCompatTextView tvFastTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFastTips = ivFastTips;
    this.ivFastTips1Icon = ivFastTips1Icon;
    this.ivFastTips2 = ivFastTips2;
    this.ivFastTips2Icon = ivFastTips2Icon;
    this.tvFastTips1 = tvFastTips1;
    this.tvFastTips2 = tvFastTips2;
  }

  @NonNull
  public static ItemUsehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsehelpBinding>inflateInternal(inflater, R.layout.item_usehelp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsehelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<ItemUsehelpBinding>inflateInternal(inflater, R.layout.item_usehelp, null, false, component);
  }

  public static ItemUsehelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsehelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_usehelp layout, because the cast depends on the layout
    // id given here.
    return (ItemUsehelpBinding)bind(component, view, R.layout.item_usehelp);
  }
}
