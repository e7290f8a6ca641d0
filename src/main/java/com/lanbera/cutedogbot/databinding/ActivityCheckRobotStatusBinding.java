/*
 * Exposes the views of activity_check_robot_status, including the nested binding of an included
 * title layout, and offers the same inflate and bind entry points as the other layout bindings.
 * The inflate overloads without a component delegate to those with one, passing DataBindingUtil's
 * default component. All of them reach ViewDataBinding with R.layout.activity_check_robot_status,
 * so the library builds the matching concrete binding that supplies the six views.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityCheckRobotStatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * A ConstraintLayout Group, which applies a visibility change to every view it references at
   * once.
   */
  @NonNull
  public final Group gpUi;

  /**
   * A full binding of the included base_title_device layout rather than a plain View. Its own
   * views are reachable through it, and its pending bindings run as part of this binding's rebind.
   */
  @NonNull
  public final BaseTitleDeviceBinding headIc;

  @NonNull
  public final AppCompatImageView littleCuteIv;

  @NonNull
  public final AppCompatTextView robotRightBtn;

  @NonNull
  public final AppCompatTextView stateOneTipTv;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The concrete
   * subclass passes 1, for the included headIc binding.
   */
  protected ActivityCheckRobotStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, Group gpUi, BaseTitleDeviceBinding headIc,
      AppCompatImageView littleCuteIv, AppCompatTextView robotRightBtn,
      AppCompatTextView stateOneTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.gpUi = gpUi;
    this.headIc = headIc;
    this.littleCuteIv = littleCuteIv;
    this.robotRightBtn = robotRightBtn;
    this.stateOneTipTv = stateOneTipTv;
  }

  @NonNull
  public static ActivityCheckRobotStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckRobotStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false borrows root only for layout parameters.
    return ViewDataBinding.<ActivityCheckRobotStatusBinding>inflateInternal(inflater, R.layout.activity_check_robot_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckRobotStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckRobotStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the caller has to add it to a
    // container.
    return ViewDataBinding.<ActivityCheckRobotStatusBinding>inflateInternal(inflater, R.layout.activity_check_robot_status, null, false, component);
  }

  public static ActivityCheckRobotStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckRobotStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_check_robot_status tree, so that the library's
    // result is of this type.
    return (ActivityCheckRobotStatusBinding)bind(component, view, R.layout.activity_check_robot_status);
  }
}
