/*
 * Holds typed references to the views of the fragment_setting_robot layout, and provides the
 * static entry points that create or attach such a binding. The inflate overloads inflate that
 * layout resource, with or without a parent. The bind overloads wrap a view tree already inflated
 * from it. All of them end in ViewDataBinding helpers keyed by R.layout.fragment_setting_robot,
 * which build the concrete subclass. That subclass looks each view up once and passes it to the
 * protected constructor, which copies it into a public final field, so callers reach views through
 * the fields instead of findViewById. The shorter overloads only supply DataBindingUtil's default
 * component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * Abstract, so only a subclass such as FragmentSettingRobotBindingImpl can be built, because it
 * knows the array slot of each view. Callers obtain instances only through the static inflate and
 * bind factories below.
 */
public abstract class FragmentSettingRobotBinding extends ViewDataBinding {
  @NonNull
  public final Group gpTip;

  @NonNull
  public final AppCompatImageView ivBehaviorSettingRightArrow;

  @NonNull
  public final AppCompatImageView ivFaceRightArrow;

  @NonNull
  public final AppCompatImageView ivFactoryRightArrow;

  @NonNull
  public final AppCompatImageView ivGptSettingRightArrow;

  @NonNull
  public final AppCompatImageView ivImuRightArrow;

  @NonNull
  public final AppCompatImageView ivListenRightArrow;

  @NonNull
  public final AppCompatImageView ivLoonaCalibrationRightArrow;

  @NonNull
  public final AppCompatImageView ivLoonaLogRightArrow;

  @NonNull
  public final AppCompatImageView ivRechargeRightArrow;

  @NonNull
  public final AppCompatImageView ivSettingLoonaLgArrow;

  @NonNull
  public final AppCompatImageView ivTimbreArrow;

  @NonNull
  public final AppCompatImageView ivUpdateRightArrow;

  @NonNull
  public final AppCompatImageView ivVisionArrow;

  @NonNull
  public final AppCompatImageView nullListIv;

  @NonNull
  public final AppCompatTextView nullListTv;

  @NonNull
  public final ConstraintLayout robotCl;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to the views it references in the
   * layout. gpTip and robotGroup are only held here; which views they cover is declared in the
   * layout XML.
   */
  @NonNull
  public final Group robotGroup;

  /**
   * FragmentSettingRobotBindingImpl passes bindings[0] for this field, the slot mapBindings
   * reserves for the root it was given, so this refers to the layout's root view.
   */
  @NonNull
  public final NestedScrollView robotNested;

  @NonNull
  public final AppCompatTextView robotPowerTitleTv;

  @NonNull
  public final AppCompatImageView robotPowerTv;

  @NonNull
  public final AppCompatTextView robotScreenBrightnessTv;

  @NonNull
  public final AppCompatTextView robotVolumeTv;

  /**
   * seekBarBrightness and seekBarVolume are plain SeekBar widgets. Nothing in this binding or its
   * Impl reads or sets their progress, so any listener has to be attached by the code that holds
   * the binding.
   */
  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final AppCompatTextView tvBehaviorSetting;

  @NonNull
  public final AppCompatTextView tvBrightness;

  @NonNull
  public final AppCompatTextView tvConfigConnect;

  @NonNull
  public final AppCompatTextView tvFaceManagement;

  @NonNull
  public final AppCompatTextView tvGptSetting;

  @NonNull
  public final AppCompatTextView tvImuCalibration;

  @NonNull
  public final AppCompatTextView tvListen;

  @NonNull
  public final AppCompatTextView tvLoonaCalibration;

  @NonNull
  public final AppCompatTextView tvLoonaLog;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvRestoreFactory;

  @NonNull
  public final AppCompatTextView tvRobotPower;

  @NonNull
  public final AppCompatTextView tvSettingLoonaLg;

  @NonNull
  public final AppCompatTextView tvSystemUpdate;

  @NonNull
  public final AppCompatTextView tvTimbre;

  @NonNull
  public final AppCompatTextView tvUpdateRedPoint;

  @NonNull
  public final AppCompatTextView tvVision;

  @NonNull
  public final AppCompatTextView tvVolume;

  @NonNull
  public final View vvBehaviorSetting;

  @NonNull
  public final View vvCalibrationDev;

  @NonNull
  public final View vvFace;

  @NonNull
  public final View vvFactoryDev;

  @NonNull
  public final View vvFour;

  @NonNull
  public final View vvGptSetting;

  @NonNull
  public final View vvListen;

  @NonNull
  public final View vvOne;

  @NonNull
  public final View vvPower;

  @NonNull
  public final View vvRecharge;

  @NonNull
  public final View vvSettingLoonaLg;

  @NonNull
  public final View vvThree;

  @NonNull
  public final View vvTimbre;

  @NonNull
  public final View vvTwo;

  @NonNull
  public final View vvVision;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   * The view arguments must arrive in exactly this order, because the subclass supplies them
   * positionally from its bindings array and each one is stored in the field of the same name.
   */
  protected FragmentSettingRobotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gpTip, AppCompatImageView ivBehaviorSettingRightArrow,
      AppCompatImageView ivFaceRightArrow, AppCompatImageView ivFactoryRightArrow,
      AppCompatImageView ivGptSettingRightArrow, AppCompatImageView ivImuRightArrow,
      AppCompatImageView ivListenRightArrow, AppCompatImageView ivLoonaCalibrationRightArrow,
      AppCompatImageView ivLoonaLogRightArrow, AppCompatImageView ivRechargeRightArrow,
      AppCompatImageView ivSettingLoonaLgArrow, AppCompatImageView ivTimbreArrow,
      AppCompatImageView ivUpdateRightArrow, AppCompatImageView ivVisionArrow,
      AppCompatImageView nullListIv, AppCompatTextView nullListTv, ConstraintLayout robotCl,
      Group robotGroup, NestedScrollView robotNested, AppCompatTextView robotPowerTitleTv,
      AppCompatImageView robotPowerTv, AppCompatTextView robotScreenBrightnessTv,
      AppCompatTextView robotVolumeTv, SeekBar seekBarBrightness, SeekBar seekBarVolume,
      AppCompatTextView tvBehaviorSetting, AppCompatTextView tvBrightness,
      AppCompatTextView tvConfigConnect, AppCompatTextView tvFaceManagement,
      AppCompatTextView tvGptSetting, AppCompatTextView tvImuCalibration,
      AppCompatTextView tvListen, AppCompatTextView tvLoonaCalibration,
      AppCompatTextView tvLoonaLog, AppCompatTextView tvRecharge,
      AppCompatTextView tvRestoreFactory, AppCompatTextView tvRobotPower,
      AppCompatTextView tvSettingLoonaLg, AppCompatTextView tvSystemUpdate,
      AppCompatTextView tvTimbre, AppCompatTextView tvUpdateRedPoint,
      AppCompatTextView tvVision, AppCompatTextView tvVolume, View vvBehaviorSetting,
      View vvCalibrationDev, View vvFace, View vvFactoryDev, View vvFour, View vvGptSetting,
      View vvListen, View vvOne, View vvPower, View vvRecharge, View vvSettingLoonaLg,
      View vvThree, View vvTimbre, View vvTwo, View vvVision) {
    // ViewDataBinding keeps the component and the root view that getRoot() later returns. The
    // assignments below only copy the references handed in and do no lookups of their own.
    super(_bindingComponent, _root, _localFieldCount);
    this.gpTip = gpTip;
    this.ivBehaviorSettingRightArrow = ivBehaviorSettingRightArrow;
    this.ivFaceRightArrow = ivFaceRightArrow;
    this.ivFactoryRightArrow = ivFactoryRightArrow;
    this.ivGptSettingRightArrow = ivGptSettingRightArrow;
    this.ivImuRightArrow = ivImuRightArrow;
    this.ivListenRightArrow = ivListenRightArrow;
    this.ivLoonaCalibrationRightArrow = ivLoonaCalibrationRightArrow;
    this.ivLoonaLogRightArrow = ivLoonaLogRightArrow;
    this.ivRechargeRightArrow = ivRechargeRightArrow;
    this.ivSettingLoonaLgArrow = ivSettingLoonaLgArrow;
    this.ivTimbreArrow = ivTimbreArrow;
    this.ivUpdateRightArrow = ivUpdateRightArrow;
    this.ivVisionArrow = ivVisionArrow;
    this.nullListIv = nullListIv;
    this.nullListTv = nullListTv;
    this.robotCl = robotCl;
    this.robotGroup = robotGroup;
    this.robotNested = robotNested;
    this.robotPowerTitleTv = robotPowerTitleTv;
    this.robotPowerTv = robotPowerTv;
    this.robotScreenBrightnessTv = robotScreenBrightnessTv;
    this.robotVolumeTv = robotVolumeTv;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarVolume = seekBarVolume;
    this.tvBehaviorSetting = tvBehaviorSetting;
    this.tvBrightness = tvBrightness;
    this.tvConfigConnect = tvConfigConnect;
    this.tvFaceManagement = tvFaceManagement;
    this.tvGptSetting = tvGptSetting;
    this.tvImuCalibration = tvImuCalibration;
    this.tvListen = tvListen;
    this.tvLoonaCalibration = tvLoonaCalibration;
    this.tvLoonaLog = tvLoonaLog;
    this.tvRecharge = tvRecharge;
    this.tvRestoreFactory = tvRestoreFactory;
    this.tvRobotPower = tvRobotPower;
    this.tvSettingLoonaLg = tvSettingLoonaLg;
    this.tvSystemUpdate = tvSystemUpdate;
    this.tvTimbre = tvTimbre;
    this.tvUpdateRedPoint = tvUpdateRedPoint;
    this.tvVision = tvVision;
    this.tvVolume = tvVolume;
    this.vvBehaviorSetting = vvBehaviorSetting;
    this.vvCalibrationDev = vvCalibrationDev;
    this.vvFace = vvFace;
    this.vvFactoryDev = vvFactoryDev;
    this.vvFour = vvFour;
    this.vvGptSetting = vvGptSetting;
    this.vvListen = vvListen;
    this.vvOne = vvOne;
    this.vvPower = vvPower;
    this.vvRecharge = vvRecharge;
    this.vvSettingLoonaLg = vvSettingLoonaLg;
    this.vvThree = vvThree;
    this.vvTimbre = vvTimbre;
    this.vvTwo = vvTwo;
    this.vvVision = vvVision;
  }

  /**
   * root supplies layout parameters for the inflated tree and becomes its parent only when
   * attachToRoot is true. A null root with attachToRoot false gives a detached tree.
   */
  @NonNull
  public static FragmentSettingRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component registered through
    // setDefaultComponent, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component explicitly is deprecated; the three-argument overload covers the usual
   * case by using the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting_robot and returns the binding the data
    // binding library maps to that layout id, typed here as this class.
    return ViewDataBinding.<FragmentSettingRobotBinding>inflateInternal(inflater, R.layout.fragment_setting_robot, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is not attached anywhere and its root gets no
   * layout parameters derived from a parent.
   */
  @NonNull
  public static FragmentSettingRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentSettingRobotBinding>inflateInternal(inflater, R.layout.fragment_setting_robot, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_setting_robot instead of inflating a
   * new one.
   */
  public static FragmentSettingRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binder for the given component, view and layout
    // id. The cast relies on that layout id mapping to a FragmentSettingRobotBinding subclass.
    return (FragmentSettingRobotBinding)bind(component, view, R.layout.fragment_setting_robot);
  }
}
