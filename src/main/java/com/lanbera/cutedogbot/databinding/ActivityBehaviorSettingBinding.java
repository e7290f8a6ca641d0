/*
 * Holds typed references to the fifteen id'd views of the activity_behavior_setting layout. They
 * form a title bar, a left and a right option group (each with a root, an image, two texts and a
 * switch image), a bottom tip, a save container, a progress image and a save text. The static
 * inflate and bind factories route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_behavior_setting. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so the public two-step calls and the deprecated ones
 * reach the same code.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityBehaviorSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomTip;

  /**
   * Typed as a plain ImageView, so only ImageView methods are reachable on it without a cast.
   */
  @NonNull
  public final ImageView confirmProgressBar;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final ConstraintLayout leftRootView;

  @NonNull
  public final AppCompatImageView leftSwitch;

  @NonNull
  public final AppCompatTextView leftText1;

  @NonNull
  public final AppCompatTextView leftText2;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final ConstraintLayout rightRootView;

  @NonNull
  public final AppCompatImageView rightSwitch;

  @NonNull
  public final AppCompatTextView rightText1;

  @NonNull
  public final AppCompatTextView rightText2;

  @NonNull
  public final LinearLayout saveSetting;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters run in alphabetical field order. Several share a type, for example leftText1 and
   * leftText2, so a swapped argument still compiles and silently binds the wrong view to a field.
   */
  protected ActivityBehaviorSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bottomTip, ImageView confirmProgressBar,
      AppCompatImageView leftImage, ConstraintLayout leftRootView, AppCompatImageView leftSwitch,
      AppCompatTextView leftText1, AppCompatTextView leftText2, AppCompatImageView rightImage,
      ConstraintLayout rightRootView, AppCompatImageView rightSwitch,
      AppCompatTextView rightText1, AppCompatTextView rightText2, LinearLayout saveSetting,
      View titleBar, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTip = bottomTip;
    this.confirmProgressBar = confirmProgressBar;
    this.leftImage = leftImage;
    this.leftRootView = leftRootView;
    this.leftSwitch = leftSwitch;
    this.leftText1 = leftText1;
    this.leftText2 = leftText2;
    this.rightImage = rightImage;
    this.rightRootView = rightRootView;
    this.rightSwitch = rightSwitch;
    this.rightText1 = rightText1;
    this.rightText2 = rightText2;
    this.saveSetting = saveSetting;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityBehaviorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root. False with a non-null root only borrows
    // its layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityBehaviorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBehaviorSettingBinding>inflateInternal(inflater, R.layout.activity_behavior_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBehaviorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityBehaviorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ActivityBehaviorSettingBinding>inflateInternal(inflater, R.layout.activity_behavior_setting, null, false, component);
  }

  public static ActivityBehaviorSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityBehaviorSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class for the binding of view under activity_behavior_setting and casts the
    // result to this type.
    return (ActivityBehaviorSettingBinding)bind(component, view, R.layout.activity_behavior_setting);
  }
}
