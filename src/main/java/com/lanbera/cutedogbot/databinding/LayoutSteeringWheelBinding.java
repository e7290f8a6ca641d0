/*
 * Holds final references to the ten views of layout_steering_wheel: seven ImageViews, a
 * RelativeLayout and two TextViews. It also offers static ways to inflate that layout or bind a
 * view already inflated from it. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.layout_steering_wheel to
 * ViewDataBinding. In LayoutSteeringWheelBindingImpl, slot 0, the root view, becomes rlRootView.
 * Each other field comes from the slot that subclass assigns to its view id.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class LayoutSteeringWheelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBigCircle;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgCenterBorder;

  @NonNull
  public final ImageView imgCenterBorderBg;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvLeftSpeed;

  @NonNull
  public final TextView tvRightSpeed;

  /**
   * The field for each view depends only on parameter position. The subclass passes slots in
   * descending-then-mixed order, such as slot 9 for imgCenter. The fields are assigned only after
   * ViewDataBinding's constructor returns.
   */
  protected LayoutSteeringWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBigCircle, ImageView imgCenter, ImageView imgCenterBorder,
      ImageView imgCenterBorderBg, ImageView imgDirection, ImageView imgDown, ImageView imgUp,
      RelativeLayout rlRootView, TextView tvLeftSpeed, TextView tvRightSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBigCircle = imgBigCircle;
    this.imgCenter = imgCenter;
    this.imgCenterBorder = imgCenterBorder;
    this.imgCenterBorderBg = imgCenterBorderBg;
    this.imgDirection = imgDirection;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.rlRootView = rlRootView;
    this.tvLeftSpeed = tvLeftSpeed;
    this.tvRightSpeed = tvRightSpeed;
  }

  @NonNull
  public static LayoutSteeringWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSteeringWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSteeringWheelBinding>inflateInternal(inflater, R.layout.layout_steering_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSteeringWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSteeringWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the result detached.
    return ViewDataBinding.<LayoutSteeringWheelBinding>inflateInternal(inflater, R.layout.layout_steering_wheel, null, false, component);
  }

  public static LayoutSteeringWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSteeringWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects this binding type for the view.
    return (LayoutSteeringWheelBinding)bind(component, view, R.layout.layout_steering_wheel);
  }
}
