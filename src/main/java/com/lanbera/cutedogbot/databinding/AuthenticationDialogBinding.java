/*
 * Abstract holder for the authentication dialog layout, giving final access to two
 * AppCompatTextViews and two AppCompatEditTexts. Its static factories inflate
 * authentication_dialog or wrap an existing tree. The overloads without a component pass
 * DataBindingUtil's default one to deprecated versions that call into ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class AuthenticationDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authenticationHit;

  @NonNull
  public final AppCompatTextView userAuthentication;

  @NonNull
  public final AppCompatEditText userIdCard;

  @NonNull
  public final AppCompatEditText userName;

  /**
   * The subclass passes each view already found in the inflated tree; the views are stored and
   * never reassigned.
   */
  protected AuthenticationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView authenticationHit, AppCompatTextView userAuthentication,
      AppCompatEditText userIdCard, AppCompatEditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationHit = authenticationHit;
    this.userAuthentication = userAuthentication;
    this.userIdCard = userIdCard;
    this.userName = userName;
  }

  @NonNull
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthenticationDialogBinding>inflateInternal(inflater, R.layout.authentication_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; the returned root has no parent until the caller adds one.
    return ViewDataBinding.<AuthenticationDialogBinding>inflateInternal(inflater, R.layout.authentication_dialog, null, false, component);
  }

  public static AuthenticationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from authentication_dialog.
    return (AuthenticationDialogBinding)bind(component, view, R.layout.authentication_dialog);
  }
}
