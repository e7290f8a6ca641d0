/*
 * Holds typed, non-null references to seven views of the activity_control_to_open layout: a
 * button, a back image, a help text, a state-tip image and text, a tip group and a title
 * background. The protected constructor stores views that a subclass has already resolved. The
 * static inflate and bind overloads pass R.layout.activity_control_to_open and, when none is
 * given, the default component to ViewDataBinding, then cast the result to this type.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityControlToOpenBinding extends ViewDataBinding {
  @NonNull
  public final Button enableRemoteControl;

  /**
   * The Group toggles visibility of all the views it references at once.
   */
  @NonNull
  public final Group gpTip;

  /**
   * AppCompatTextView, not a plain TextView, so the subclass has to supply a view of that type.
   */
  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final ImageView ivStateTip;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvStateTip;

  @NonNull
  public final View vvBaseTitle;

  /**
   * Each argument goes straight into its final field. The three ImageView parameters are
   * interchangeable at compile time, so the call order alone decides which image ends up in which
   * field.
   */
  protected ActivityControlToOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button enableRemoteControl, Group gpTip, AppCompatTextView help, ImageView ivStateTip,
      ImageView titleBack, TextView tvStateTip, View vvBaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableRemoteControl = enableRemoteControl;
    this.gpTip = gpTip;
    this.help = help;
    this.ivStateTip = ivStateTip;
    this.titleBack = titleBack;
    this.tvStateTip = tvStateTip;
    this.vvBaseTitle = vvBaseTitle;
  }

  @NonNull
  public static ActivityControlToOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated hierarchy is added
    // under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlToOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityControlToOpenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_control_to_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlToOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlToOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityControlToOpenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_control_to_open, null, false, component);
  }

  /**
   * Binds to an already inflated root of this layout instead of inflating a new hierarchy.
   */
  public static ActivityControlToOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlToOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityControlToOpenBinding)bind(component, view, R.layout.activity_control_to_open);
  }
}
