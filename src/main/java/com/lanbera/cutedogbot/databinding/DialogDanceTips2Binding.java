/*
 * Holds the two views of the dialog_dance_tips2 layout, an ImageView and a TextView, and provides
 * ways to inflate or bind that layout into this type. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.dialog_dance_tips2, attached to a parent only on
 * request, while bind adopts an existing view tree. Missing components default to
 * DataBindingUtil.getDefaultComponent(), and a subclass passes the two located views to the
 * protected constructor.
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

public abstract class DialogDanceTips2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDanceTips;

  @NonNull
  public final TextView tvDanceTips;

  /**
   * Only the first three arguments reach ViewDataBinding; the two views are stored as given.
   */
  protected DialogDanceTips2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDanceTips, TextView tvDanceTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDanceTips = ivDanceTips;
    this.tvDanceTips = tvDanceTips;
  }

  @NonNull
  public static DialogDanceTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDanceTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDanceTips2Binding>inflateInternal(inflater, R.layout.dialog_dance_tips2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDanceTips2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDanceTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<DialogDanceTips2Binding>inflateInternal(inflater, R.layout.dialog_dance_tips2, null, false, component);
  }

  public static DialogDanceTips2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDanceTips2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited bind result; the view must have come from this layout.
    return (DialogDanceTips2Binding)bind(component, view, R.layout.dialog_dance_tips2);
  }
}
