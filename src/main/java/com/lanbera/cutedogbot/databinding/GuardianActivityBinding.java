/*
 * Provides typed references to ten views of R.layout.guardian_activity, a tree that mixes
 * AppCompat image and text views, a plain View, and the app's own CommonEditTextLayout2 and
 * VerificationCodeEditTextLayout2 widgets. Callers can inflate the layout afresh, for example to
 * pass getRoot() to an activity's setContentView, or bind an already inflated tree. In both cases
 * the overloads without a component argument supply the default DataBindingComponent and forward
 * to the variant that takes one. A concrete subclass locates the views and passes them in through
 * the protected constructor.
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
import com.lanbera.cutedogbot.widget.text.CommonEditTextLayout2;
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout2;

public abstract class GuardianActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Typed as a bare View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loginVw;

  @NonNull
  public final AppCompatTextView registerBtn;

  /**
   * The field type is the app's VerificationCodeEditTextLayout2, so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final VerificationCodeEditTextLayout2 registerCodeEt;

  /**
   * Typed as the app's CommonEditTextLayout2, so callers reach its methods directly.
   */
  @NonNull
  public final CommonEditTextLayout2 registerPhoneEt;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvGuardianHint;

  @NonNull
  public final AppCompatTextView tvGuardianHint2;

  @NonNull
  public final AppCompatTextView verificationCodeBtn;

  /**
   * The ten view arguments follow the order in which the fields are declared. A subclass that
   * passes them in another order would assign views to the wrong fields, or fail with a cast error
   * where the types differ.
   */
  protected GuardianActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatImageView ivBg, View loginVw,
      AppCompatTextView registerBtn, VerificationCodeEditTextLayout2 registerCodeEt,
      CommonEditTextLayout2 registerPhoneEt, AppCompatTextView titleText,
      AppCompatTextView tvGuardianHint, AppCompatTextView tvGuardianHint2,
      AppCompatTextView verificationCodeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.ivBg = ivBg;
    this.loginVw = loginVw;
    this.registerBtn = registerBtn;
    this.registerCodeEt = registerCodeEt;
    this.registerPhoneEt = registerPhoneEt;
    this.titleText = titleText;
    this.tvGuardianHint = tvGuardianHint;
    this.tvGuardianHint2 = tvGuardianHint2;
    this.verificationCodeBtn = verificationCodeBtn;
  }

  @NonNull
  public static GuardianActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and continues in the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuardianActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.guardian_activity and returns the binding that
    // DataBindingUtil created for the new tree.
    return ViewDataBinding.<GuardianActivityBinding>inflateInternal(inflater, R.layout.guardian_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GuardianActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Intended for a whole screen: the caller later passes getRoot() on to become the activity's
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuardianActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is supplied, the root view receives no layout parameters during inflation.
    return ViewDataBinding.<GuardianActivityBinding>inflateInternal(inflater, R.layout.guardian_activity, null, false, component);
  }

  public static GuardianActivityBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated, for example one set on an activity, so the views do
    // not have to be found again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuardianActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast is valid only when view's tree came
    // from guardian_activity.
    return (GuardianActivityBinding)bind(component, view, R.layout.guardian_activity);
  }
}
