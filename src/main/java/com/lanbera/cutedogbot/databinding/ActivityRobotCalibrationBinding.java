/*
 * Gives typed access to the 22 views of the activity_robot_calibration layout, including three
 * parallel sets of step views numbered 1 to 3. The protected constructor stores each reference
 * once, after ViewDataBinding has recorded the root and the binding component. The static inflate
 * and bind overloads forward to ViewDataBinding with R.layout.activity_robot_calibration, and the
 * shorter forms supply DataBindingUtil.getDefaultComponent() as the component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ThirdTextView;

public abstract class ActivityRobotCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImage;

  /**
   * Typed as the app's ThirdTextView rather than a platform TextView, so calls on it go through
   * that class.
   */
  @NonNull
  public final ThirdTextView calibrationTips;

  @NonNull
  public final ImageView calibrationTipsIv;

  @NonNull
  public final AppCompatTextView confirm;

  /**
   * Typed as AppCompatImageView, not a ProgressBar, so only ImageView methods are available on it.
   */
  @NonNull
  public final AppCompatImageView confirmProgressBar;

  /**
   * Steps 1 to 3 each have an image field here, a TextView named tvCalibrationStepN and a plain
   * View named vwStepN. Because these are separate fields and not an array, code that walks the
   * steps has to pick each field by name.
   */
  @NonNull
  public final AppCompatImageView ivCalibrationStep1;

  @NonNull
  public final AppCompatImageView ivCalibrationStep2;

  @NonNull
  public final AppCompatImageView ivCalibrationStep3;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final View titleBar;

  /**
   * The content fields are named tvCalibrationContent, tvCalibrationContent2 and
   * tvCalibrationContent3; the first has no 1 suffix.
   */
  @NonNull
  public final AppCompatTextView tvCalibrationContent;

  @NonNull
  public final AppCompatTextView tvCalibrationContent2;

  @NonNull
  public final AppCompatTextView tvCalibrationContent3;

  @NonNull
  public final TextView tvCalibrationStep1;

  @NonNull
  public final TextView tvCalibrationStep2;

  @NonNull
  public final TextView tvCalibrationStep3;

  @NonNull
  public final TextView tvFastHelp;

  /**
   * vvBg and the three vwStep fields are plain Views, so only View methods such as visibility or
   * background work on them without a cast.
   */
  @NonNull
  public final View vvBg;

  @NonNull
  public final View vwStep1;

  @NonNull
  public final View vwStep2;

  @NonNull
  public final View vwStep3;

  /**
   * Parameters are positional, and many share a type (AppCompatImageView, AppCompatTextView,
   * TextView, View), so passing the step fields out of order still compiles but attaches views to
   * the wrong step.
   */
  protected ActivityRobotCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bgImage, ThirdTextView calibrationTips,
      ImageView calibrationTipsIv, AppCompatTextView confirm,
      AppCompatImageView confirmProgressBar, AppCompatImageView ivCalibrationStep1,
      AppCompatImageView ivCalibrationStep2, AppCompatImageView ivCalibrationStep3,
      LinearLayout llConfirm, LinearLayout llTips, View titleBar,
      AppCompatTextView tvCalibrationContent, AppCompatTextView tvCalibrationContent2,
      AppCompatTextView tvCalibrationContent3, TextView tvCalibrationStep1,
      TextView tvCalibrationStep2, TextView tvCalibrationStep3, TextView tvFastHelp, View vvBg,
      View vwStep1, View vwStep2, View vwStep3) {
    // ViewDataBinding keeps the root and component first, and getRoot() later returns that root.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.calibrationTips = calibrationTips;
    this.calibrationTipsIv = calibrationTipsIv;
    this.confirm = confirm;
    this.confirmProgressBar = confirmProgressBar;
    this.ivCalibrationStep1 = ivCalibrationStep1;
    this.ivCalibrationStep2 = ivCalibrationStep2;
    this.ivCalibrationStep3 = ivCalibrationStep3;
    this.llConfirm = llConfirm;
    this.llTips = llTips;
    this.titleBar = titleBar;
    this.tvCalibrationContent = tvCalibrationContent;
    this.tvCalibrationContent2 = tvCalibrationContent2;
    this.tvCalibrationContent3 = tvCalibrationContent3;
    this.tvCalibrationStep1 = tvCalibrationStep1;
    this.tvCalibrationStep2 = tvCalibrationStep2;
    this.tvCalibrationStep3 = tvCalibrationStep3;
    this.tvFastHelp = tvFastHelp;
    this.vvBg = vvBg;
    this.vwStep1 = vwStep1;
    this.vwStep2 = vwStep2;
    this.vwStep3 = vwStep3;
  }

  @NonNull
  public static ActivityRobotCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the inflated tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRobotCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through the data binding library and returns its
    // binding; the type argument only fixes the static return type.
    return ViewDataBinding.<ActivityRobotCalibrationBinding>inflateInternal(inflater, R.layout.activity_robot_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRobotCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRobotCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityRobotCalibrationBinding>inflateInternal(inflater, R.layout.activity_robot_calibration, null, false, component);
  }

  public static ActivityRobotCalibrationBinding bind(@NonNull View view) {
    // The view is expected to be the root of an activity_robot_calibration layout that has already
    // been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRobotCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind resolves the binding by
    // R.layout.activity_robot_calibration, whose binding class extends this type.
    return (ActivityRobotCalibrationBinding)bind(component, view, R.layout.activity_robot_calibration);
  }
}
