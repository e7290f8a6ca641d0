/*
 * Holds typed references to the seven views of the auto_recharge_wheel_item layout: four WheelView
 * fields split into a start pair and an end pair, one background View for each pair, and an
 * AppCompatTextView. Instances are created by inflating that layout or by binding a view already
 * inflated from it. The non-deprecated inflate and bind overloads fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand the work to ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.wheelview.WheelView;

/**
 * Abstract, so instances come only from the static inflate and bind methods below.
 */
public abstract class AutoRechargeWheelItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView centerZhanwei;

  @NonNull
  public final View endBg;

  @NonNull
  public final WheelView endHour;

  @NonNull
  public final WheelView endMin;

  @NonNull
  public final View startBg;

  @NonNull
  public final WheelView startHour;

  @NonNull
  public final WheelView startMin;

  /**
   * The view parameters are positional, and five of them share the WheelView or View type, so
   * swapping two such arguments compiles but stores the wrong view in a field.
   */
  protected AutoRechargeWheelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView centerZhanwei, View endBg, WheelView endHour,
      WheelView endMin, View startBg, WheelView startHour, WheelView startMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerZhanwei = centerZhanwei;
    this.endBg = endBg;
    this.endHour = endHour;
    this.endMin = endMin;
    this.startBg = startBg;
    this.startHour = startHour;
    this.startMin = startMin;
  }

  @NonNull
  public static AutoRechargeWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and passed on, so the four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRechargeWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller must add the view.
    return ViewDataBinding.<AutoRechargeWheelItemBinding>inflateInternal(inflater, R.layout.auto_recharge_wheel_item, root, attachToRoot, component);
  }

  @NonNull
  public static AutoRechargeWheelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRechargeWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<AutoRechargeWheelItemBinding>inflateInternal(inflater, R.layout.auto_recharge_wheel_item, null, false, component);
  }

  public static AutoRechargeWheelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoRechargeWheelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout's id and casts the result to this type.
    return (AutoRechargeWheelItemBinding)bind(component, view, R.layout.auto_recharge_wheel_item);
  }
}
