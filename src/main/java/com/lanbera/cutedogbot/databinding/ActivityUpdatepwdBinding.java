/*
 * Gives typed access to ten views of the activity_updatepwd layout: a root ConstraintLayout, four
 * text views, a PasswordEditTextLayout, a VerificationCodeEditTextLayout, a ConstraintLayout Group
 * and two plain Views. The two edit layouts come from the app's widget.text package. A concrete
 * subclass fills every final field once, through the protected constructor. Instances come from
 * the inflate overloads or from bind on a view that is already inflated. Overloads without a
 * component supply DataBindingUtil's default component and forward to the overloads that take one.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.text.PasswordEditTextLayout;
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout;

public abstract class ActivityUpdatepwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView forgetpwdBtn;

  @NonNull
  public final PasswordEditTextLayout forgetpwdPwdEt;

  /**
   * A ConstraintLayout Group acts on the views it references, so changing gpUi's visibility
   * changes all of those views together.
   */
  @NonNull
  public final Group gpUi;

  /**
   * loginHead and updatepwdBg are typed only as View, so any call specific to a subclass needs a
   * cast.
   */
  @NonNull
  public final View loginHead;

  @NonNull
  public final TextView registerReginxTv;

  @NonNull
  public final TextView registerReginxTv1;

  @NonNull
  public final VerificationCodeEditTextLayout updateCodeEt;

  @NonNull
  public final TextView updatePhoneTv;

  @NonNull
  public final View updatepwdBg;

  /**
   * Parameters follow field-name order, and the subclass must keep that order. The four TextView
   * parameters and the two View parameters would silently accept swapped views.
   */
  protected ActivityUpdatepwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, TextView forgetpwdBtn, PasswordEditTextLayout forgetpwdPwdEt,
      Group gpUi, View loginHead, TextView registerReginxTv, TextView registerReginxTv1,
      VerificationCodeEditTextLayout updateCodeEt, TextView updatePhoneTv, View updatepwdBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.forgetpwdBtn = forgetpwdBtn;
    this.forgetpwdPwdEt = forgetpwdPwdEt;
    this.gpUi = gpUi;
    this.loginHead = loginHead;
    this.registerReginxTv = registerReginxTv;
    this.registerReginxTv1 = registerReginxTv1;
    this.updateCodeEt = updateCodeEt;
    this.updatePhoneTv = updatePhoneTv;
    this.updatepwdBg = updatepwdBg;
  }

  @NonNull
  public static ActivityUpdatepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatepwdBinding>inflateInternal(inflater, R.layout.activity_updatepwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatepwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root is not attached and carries no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityUpdatepwdBinding>inflateInternal(inflater, R.layout.activity_updatepwd, null, false, component);
  }

  public static ActivityUpdatepwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatepwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdatepwdBinding)bind(component, view, R.layout.activity_updatepwd);
  }
}
