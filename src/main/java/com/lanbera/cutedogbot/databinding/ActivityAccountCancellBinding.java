/*
 * Exposes the six views of the account-cancellation layout: a WebView, the root ConstraintLayout,
 * a Group, a header view and two text views named robotUnbindingConfirm and robotUnbindingDenial.
 * Each inflate overload routes to ViewDataBinding.inflateInternal with
 * R.layout.activity_account_cancell and substitutes DataBindingUtil's default component when none
 * is passed. bind wraps a view of that layout that is already inflated.
 * ActivityAccountCancellBindingImpl creates the instance and passes the views in through the
 * protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityAccountCancellBinding extends ViewDataBinding {
  @NonNull
  public final WebView aboutWebView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final Group gpUi;

  @NonNull
  public final View loginHead;

  @NonNull
  public final TextView robotUnbindingConfirm;

  @NonNull
  public final TextView robotUnbindingDenial;

  /**
   * The parameter order must match the casts in ActivityAccountCancellBindingImpl, which takes
   * each view from its own slot in the mapped array. _localFieldCount is the number of observable
   * fields tracked, and that subclass passes 0.
   */
  protected ActivityAccountCancellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView aboutWebView, ConstraintLayout clBg, Group gpUi, View loginHead,
      TextView robotUnbindingConfirm, TextView robotUnbindingDenial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutWebView = aboutWebView;
    this.clBg = clBg;
    this.gpUi = gpUi;
    this.loginHead = loginHead;
    this.robotUnbindingConfirm = robotUnbindingConfirm;
    this.robotUnbindingDenial = robotUnbindingDenial;
  }

  @NonNull
  public static ActivityAccountCancellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, also becomes the parent of
   * the inflated layout.
   */
  @NonNull
  public static ActivityAccountCancellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCancellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component variant is kept for callers that need a specific DataBindingComponent; the
    // other overloads pass the default one.
    return ViewDataBinding.<ActivityAccountCancellBinding>inflateInternal(inflater, R.layout.activity_account_cancell, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCancellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancellBinding>inflateInternal(inflater, R.layout.activity_account_cancell, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_account_cancell layout.
   */
  public static ActivityAccountCancellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountCancellBinding)bind(component, view, R.layout.activity_account_cancell);
  }
}
