/*
 * Declares typed fields for the area-code image, the verification-code AppCompatTextView and the
 * verification ClickIconEditText of layout_verification_code_edittext, plus static factories for a
 * binding of that layout. Overloads without a component forward to those with one, passing
 * DataBindingUtil's default component. Those overloads either inflate the layout through
 * inflateInternal or obtain the binding for an already inflated view and cast it to this type.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.text.ClickIconEditText;

public abstract class LayoutVerificationCodeEdittextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView commonAreacodeIv;

  @NonNull
  public final AppCompatTextView verificationCodeBtn;

  @NonNull
  public final ClickIconEditText verificationEt;

  /**
   * The concrete subclass passes the three views in the order it mapped them. Each field is final
   * and set only here.
   */
  protected LayoutVerificationCodeEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView commonAreacodeIv, AppCompatTextView verificationCodeBtn, ClickIconEditText verificationEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAreacodeIv = commonAreacodeIv;
    this.verificationCodeBtn = verificationCodeBtn;
    this.verificationEt = verificationEt;
  }

  @NonNull
  public static LayoutVerificationCodeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only adds the default component, so any change to how the layout is inflated
    // belongs in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerificationCodeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerificationCodeEdittextBinding>inflateInternal(inflater, R.layout.layout_verification_code_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerificationCodeEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerificationCodeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, with no
    // layout params from a container.
    return ViewDataBinding.<LayoutVerificationCodeEdittextBinding>inflateInternal(inflater, R.layout.layout_verification_code_edittext, null, false, component);
  }

  public static LayoutVerificationCodeEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerificationCodeEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from layout_verification_code_edittext, narrowed by
    // cast to this type.
    return (LayoutVerificationCodeEdittextBinding)bind(component, view, R.layout.layout_verification_code_edittext);
  }
}
