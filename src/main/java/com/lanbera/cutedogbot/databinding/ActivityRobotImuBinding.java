/*
 * Declares the typed view handles for the activity_robot_imu layout and the static ways to obtain
 * them. Nine public final fields hold views found by id, and a subclass fills them through the
 * protected constructor. The inflate overloads create the view tree from
 * R.layout.activity_robot_imu, and the bind overloads wrap a view that was already inflated. The
 * shorter overload of each passes DataBindingUtil.getDefaultComponent() to the deprecated one that
 * takes a component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityRobotImuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView calibrationTips;

  @NonNull
  public final AppCompatImageView calibrationTipsIv;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final ProgressBar confirmProgressBar;

  @NonNull
  public final AppCompatImageView ivCalibrationStep1;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final AppCompatTextView tvCalibrationContent;

  @NonNull
  public final AppCompatTextView tvFastHelp;

  @NonNull
  public final View vvBg;

  /**
   * Arguments arrive in the same order as the fields, and _localFieldCount is passed up for
   * observed fields, where ActivityRobotImuBindingImpl passes 0.
   */
  protected ActivityRobotImuBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView calibrationTips, AppCompatImageView calibrationTipsIv, AppCompatTextView confirm, ProgressBar confirmProgressBar, AppCompatImageView ivCalibrationStep1, LinearLayout llConfirm, AppCompatTextView tvCalibrationContent, AppCompatTextView tvFastHelp, View vvBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calibrationTips = calibrationTips;
    this.calibrationTipsIv = calibrationTipsIv;
    this.confirm = confirm;
    this.confirmProgressBar = confirmProgressBar;
    this.ivCalibrationStep1 = ivCalibrationStep1;
    this.llConfirm = llConfirm;
    this.tvCalibrationContent = tvCalibrationContent;
    this.tvFastHelp = tvFastHelp;
    this.vvBg = vvBg;
  }

  @NonNull
  public static ActivityRobotImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRobotImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotImuBinding>inflateInternal(inflater, R.layout.activity_robot_imu, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root parameters are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityRobotImuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRobotImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotImuBinding>inflateInternal(inflater, R.layout.activity_robot_imu, null, false, component);
  }

  /**
   * Meant for a view inflated from activity_robot_imu, and the result of the lookup by layout id
   * is cast to this type.
   */
  public static ActivityRobotImuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRobotImuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRobotImuBinding)bind(component, view, R.layout.activity_robot_imu);
  }
}
