/*
 * Declares seven text view fields for the remote_exit_loona_dialog layout and the static entry
 * points that produce a binding for it. The plain inflate and bind overloads pass
 * DataBindingUtil's default component to their deprecated counterparts, which hand the layout
 * resource to inflateInternal or to bind. A concrete subclass resolves the seven views and passes
 * them to the protected constructor in its parameter order.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class RemoteExitLoonaDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chartView;

  @NonNull
  public final AppCompatTextView groundView;

  @NonNull
  public final AppCompatTextView sleepView;

  @NonNull
  public final AppCompatTextView chartText;

  @NonNull
  public final AppCompatTextView titleHint;

  @NonNull
  public final AppCompatTextView groundText;

  @NonNull
  public final AppCompatTextView sleepText;

  /**
   * Parameters are assigned to fields by position, so the subclass must pass the views in exactly
   * this order; since all are the same type, a wrong order would not fail a cast.
   */
  protected RemoteExitLoonaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView chartView, AppCompatTextView groundView, AppCompatTextView sleepView, AppCompatTextView chartText, AppCompatTextView titleHint, AppCompatTextView groundText, AppCompatTextView sleepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.groundView = groundView;
    this.sleepView = sleepView;
    this.chartText = chartText;
    this.titleHint = titleHint;
    this.groundText = groundText;
    this.sleepText = sleepText;
  }

  @NonNull
  public static RemoteExitLoonaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteExitLoonaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, which may be null.
    return ViewDataBinding.<RemoteExitLoonaDialogBinding>inflateInternal(inflater, R.layout.remote_exit_loona_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteExitLoonaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteExitLoonaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach.
    return ViewDataBinding.<RemoteExitLoonaDialogBinding>inflateInternal(inflater, R.layout.remote_exit_loona_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static RemoteExitLoonaDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteExitLoonaDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoteExitLoonaDialogBinding)bind(component, view, R.layout.remote_exit_loona_dialog);
  }
}
