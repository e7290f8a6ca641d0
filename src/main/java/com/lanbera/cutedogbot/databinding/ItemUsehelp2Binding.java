/*
 * Holds nine views of the item_usehelp2 layout: six AppCompatImageView and three
 * AppCompatTextView, one image, icon and text per numbered tip from 1 to 3. Its static factories
 * either inflate the layout or bind an existing view tree. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those pass
 * R.layout.item_usehelp2 to ViewDataBinding. The root view itself is not exposed here, and the
 * subclass keeps it privately.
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

public abstract class ItemUsehelp2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFastTips;

  @NonNull
  public final AppCompatImageView ivFastTips1Icon;

  @NonNull
  public final AppCompatImageView ivFastTips2;

  @NonNull
  public final AppCompatImageView ivFastTips2Icon;

  @NonNull
  public final AppCompatImageView ivFastTips3;

  @NonNull
  public final AppCompatImageView ivFastTips3Icon;

  @NonNull
  public final AppCompatTextView tvFastTips1;

  @NonNull
  public final AppCompatTextView tvFastTips2;

  @NonNull
  public final AppCompatTextView tvFastTips3;

  /**
   * The parameter order groups all image views before all text views, unlike the order used in the
   * subclass's id table, so the subclass has to pick array indexes to match. For example,
   * tvFastTips1 receives bindings[3].
   */
  protected ItemUsehelp2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFastTips, AppCompatImageView ivFastTips1Icon,
      AppCompatImageView ivFastTips2, AppCompatImageView ivFastTips2Icon,
      AppCompatImageView ivFastTips3, AppCompatImageView ivFastTips3Icon,
      AppCompatTextView tvFastTips1, AppCompatTextView tvFastTips2, AppCompatTextView tvFastTips3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFastTips = ivFastTips;
    this.ivFastTips1Icon = ivFastTips1Icon;
    this.ivFastTips2 = ivFastTips2;
    this.ivFastTips2Icon = ivFastTips2Icon;
    this.ivFastTips3 = ivFastTips3;
    this.ivFastTips3Icon = ivFastTips3Icon;
    this.tvFastTips1 = tvFastTips1;
    this.tvFastTips2 = tvFastTips2;
    this.tvFastTips3 = tvFastTips3;
  }

  @NonNull
  public static ItemUsehelp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, while false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsehelp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsehelp2Binding>inflateInternal(inflater, R.layout.item_usehelp2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsehelp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsehelp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view unattached and gives it no parent layout
    // parameters.
    return ViewDataBinding.<ItemUsehelp2Binding>inflateInternal(inflater, R.layout.item_usehelp2, null, false, component);
  }

  public static ItemUsehelp2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsehelp2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_usehelp2 layout, or the cast to this type fails.
    return (ItemUsehelp2Binding)bind(component, view, R.layout.item_usehelp2);
  }
}
