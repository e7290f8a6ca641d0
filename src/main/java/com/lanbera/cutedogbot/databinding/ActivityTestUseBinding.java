/*
 * Holds typed references to the five views of the activity_test_use layout: three text views and
 * two image views. A concrete subclass sets them once through the protected constructor. Callers
 * either inflate the layout with an inflate overload or attach to an existing view with bind. The
 * overloads without a component fall back to DataBindingUtil's default one.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityTestUseBinding extends ViewDataBinding {
  @NonNull
  public final TextView blockly;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView logcatBtn;

  @NonNull
  public final TextView resetBtn;

  /**
   * Parameters are ordered by field name, so a subclass must pass blockly, ivBg, ivClose,
   * logcatBtn and resetBtn in that order. The three TextView parameters would accept one another's
   * views without a compile error.
   */
  protected ActivityTestUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blockly, AppCompatImageView ivBg, ImageView ivClose, TextView logcatBtn,
      TextView resetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockly = blockly;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.logcatBtn = logcatBtn;
    this.resetBtn = resetBtn;
  }

  @NonNull
  public static ActivityTestUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestUseBinding>inflateInternal(inflater, R.layout.activity_test_use, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and the caller must place it.
    return ViewDataBinding.<ActivityTestUseBinding>inflateInternal(inflater, R.layout.activity_test_use, null, false, component);
  }

  public static ActivityTestUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed with the view selects a binding for activity_test_use, so the downcast
    // holds.
    return (ActivityTestUseBinding)bind(component, view, R.layout.activity_test_use);
  }
}
