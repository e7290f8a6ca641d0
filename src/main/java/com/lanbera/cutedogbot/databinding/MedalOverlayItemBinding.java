/*
 * Gives typed access to the four views of the medal_overlay_item layout (a ConstraintLayout, a
 * background image and two text views) and offers static factories that either inflate that layout
 * or attach to a view already built from it. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding to do the work. The class is abstract: a concrete
 * subclass finds the views and hands them to the constructor, after which the final fields never
 * change.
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

public abstract class MedalOverlayItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView layoutBg;

  @NonNull
  public final AppCompatTextView lockType;

  @NonNull
  public final AppCompatTextView number;

  /**
   * Java requires the ViewDataBinding constructor to run first; the views are then stored exactly
   * as the subclass passes them, with no null checks.
   */
  protected MedalOverlayItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ConstraintLayout layout, AppCompatImageView layoutBg,
      AppCompatTextView lockType, AppCompatTextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.layoutBg = layoutBg;
    this.lockType = lockType;
    this.number = number;
  }

  @NonNull
  public static MedalOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters, as with LayoutInflater; with
    // true, the new views are added to root.
    return ViewDataBinding.<MedalOverlayItemBinding>inflateInternal(inflater, R.layout.medal_overlay_item, root, attachToRoot, component);
  }

  @NonNull
  public static MedalOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedalOverlayItemBinding>inflateInternal(inflater, R.layout.medal_overlay_item, null, false, component);
  }

  public static MedalOverlayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalOverlayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MedalOverlayItemBinding)bind(component, view, R.layout.medal_overlay_item);
  }
}
