/*
 * Holds typed references to the four views of the home_tab_item layout: icon image, BoldTextView
 * label, background image and root ConstraintLayout. It also gives static factories for them. The
 * inflate overloads differ only in parent, attach flag and component, and all of them end in
 * inflateInternal with R.layout.home_tab_item. The bind methods wrap a view that is already
 * inflated. Variants without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.BoldTextView;

public abstract class HomeTabItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homeTabItemImage;

  @NonNull
  public final BoldTextView homeTabItemText;

  @NonNull
  public final AppCompatImageView tabBg;

  @NonNull
  public final ConstraintLayout tabRoot;

  protected HomeTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView homeTabItemImage, BoldTextView homeTabItemText,
      AppCompatImageView tabBg, ConstraintLayout tabRoot) {
    // The subclass passes the views in the order image, text, background, root, and they are
    // stored unchanged in the same-named fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTabItemImage = homeTabItemImage;
    this.homeTabItemText = homeTabItemText;
    this.tabBg = tabBg;
    this.tabRoot = tabRoot;
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabItemBinding>inflateInternal(inflater, R.layout.home_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tab item is inflated without container layout parameters and is
    // not attached.
    return ViewDataBinding.<HomeTabItemBinding>inflateInternal(inflater, R.layout.home_tab_item, null, false, component);
  }

  public static HomeTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type built for view, and the result is cast to
    // HomeTabItemBinding.
    return (HomeTabItemBinding)bind(component, view, R.layout.home_tab_item);
  }
}
