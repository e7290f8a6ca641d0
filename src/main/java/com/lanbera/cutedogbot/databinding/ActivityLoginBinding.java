/*
 * Holds typed references to the eleven id'd views of the activity_login layout, plus static
 * factories that inflate the layout or bind to an already inflated root. The views include a
 * Material checkbox and two custom edit-text layouts from the app's widget.text package. Overloads
 * lacking a component argument substitute DataBindingUtil's default component and defer to
 * ViewDataBinding. Its concrete subclass finds the views and passes them to the protected
 * constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.text.CommonEditTextLayout2;
import com.lanbera.cutedogbot.widget.text.PasswordEditTextLayout2;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button debug;

  @NonNull
  public final AppCompatTextView guardianBtn;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final MaterialCheckBox loginAgreementTv;

  @NonNull
  public final AppCompatTextView loginBtn;

  @NonNull
  public final AppCompatTextView loginForgetPwd;

  @NonNull
  public final AppCompatTextView loginHit;

  @NonNull
  public final CommonEditTextLayout2 loginPhoneEt;

  @NonNull
  public final PasswordEditTextLayout2 loginPwdEt;

  @NonNull
  public final AppCompatTextView loginRegisterBtn;

  /**
   * Typed as plain View, so callers needing a more specific type must cast it themselves.
   */
  @NonNull
  public final View loginVw;

  /**
   * Views are matched by position, and five arguments share AppCompatTextView, so a subclass
   * passing them in another order would compile yet wire the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button debug, AppCompatTextView guardianBtn, AppCompatImageView ivBg, MaterialCheckBox loginAgreementTv, AppCompatTextView loginBtn, AppCompatTextView loginForgetPwd, AppCompatTextView loginHit, CommonEditTextLayout2 loginPhoneEt, PasswordEditTextLayout2 loginPwdEt, AppCompatTextView loginRegisterBtn, View loginVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debug = debug;
    this.guardianBtn = guardianBtn;
    this.ivBg = ivBg;
    this.loginAgreementTv = loginAgreementTv;
    this.loginBtn = loginBtn;
    this.loginForgetPwd = loginForgetPwd;
    this.loginHit = loginHit;
    this.loginPhoneEt = loginPhoneEt;
    this.loginPwdEt = loginPwdEt;
    this.loginRegisterBtn = loginRegisterBtn;
    this.loginVw = loginVw;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is free-standing, suited to
    // setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root inflated from activity_login, since the layout id chooses the subclass
    // this cast assumes.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
