/*
 * Exposes the single FrameLayout with ID fram_layout from activity_new_help_and_support and offers
 * static ways to obtain the binding. Inflation and binding go through ViewDataBinding with this
 * layout's resource ID, and the resulting subclass fills framLayout in its constructor. The
 * overloads without a component only supply DataBindingUtil's default component before forwarding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityNewHelpAndSupportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framLayout;

  /**
   * _localFieldCount counts the observable fields this binding watches; the subclass passes 0.
   */
  protected ActivityNewHelpAndSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout framLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framLayout = framLayout;
  }

  @NonNull
  public static ActivityNewHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; with a null root it stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewHelpAndSupportBinding>inflateInternal(inflater, R.layout.activity_new_help_and_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the root unattached, for the caller to place.
    return ViewDataBinding.<ActivityNewHelpAndSupportBinding>inflateInternal(inflater, R.layout.activity_new_help_and_support, null, false, component);
  }

  public static ActivityNewHelpAndSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewHelpAndSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root view of activity_new_help_and_support instead of inflating a new one.
    return (ActivityNewHelpAndSupportBinding)bind(component, view, R.layout.activity_new_help_and_support);
  }
}
