/*
 * Binds the dialog_dance_tips layout's image and text views into typed final fields and offers
 * inflate and bind factories for it. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.dialog_dance_tips, and bind wraps a view tree
 * inflated elsewhere; overloads lacking a component use DataBindingUtil.getDefaultComponent(). A
 * subclass locates both views and hands them to the protected constructor. Its fields match those
 * of the dialog_dance_tips2 binding, but neither type extends the other and each inflates its own
 * layout.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class DialogDanceTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDanceTips;

  @NonNull
  public final TextView tvDanceTips;

  protected DialogDanceTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDanceTips, TextView tvDanceTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDanceTips = ivDanceTips;
    this.tvDanceTips = tvDanceTips;
  }

  /**
   * attachToRoot true makes root the parent; false lets root only shape the layout params.
   */
  @NonNull
  public static DialogDanceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDanceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDanceTipsBinding>inflateInternal(inflater, R.layout.dialog_dance_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDanceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDanceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDanceTipsBinding>inflateInternal(inflater, R.layout.dialog_dance_tips, null, false, component);
  }

  public static DialogDanceTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDanceTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the inherited ViewDataBinding result into this type.
    return (DialogDanceTipsBinding)bind(component, view, R.layout.dialog_dance_tips);
  }
}
