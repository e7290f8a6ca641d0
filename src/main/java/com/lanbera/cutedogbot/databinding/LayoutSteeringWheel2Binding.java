/*
 * Holds final references to the nine views of layout_steering_wheel2: three ImageViews, two
 * ConstraintLayouts, two AppCompatTextViews and two plain TextViews. It also provides static ways
 * to inflate that layout or bind to a view already inflated from it. Overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.layout_steering_wheel2 to ViewDataBinding. In LayoutSteeringWheel2BindingImpl,
 * rlRootView receives slot 0, the layout's root, and viewGroup receives an inner ConstraintLayout.
 * The other fields come from the slots listed there.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class LayoutSteeringWheel2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBigCircle;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgCenterBorderBg;

  @NonNull
  public final ConstraintLayout rlRootView;

  @NonNull
  public final TextView tvBottomSpeed;

  @NonNull
  public final AppCompatTextView tvLeftSpeed;

  @NonNull
  public final AppCompatTextView tvRightSpeed;

  @NonNull
  public final TextView tvTopSpeed;

  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Parameter order fixes which view becomes which field. The subclass passes slots out of numeric
   * order, such as slot 5 first for imgBigCircle. The fields are set only after ViewDataBinding's
   * constructor returns.
   */
  protected LayoutSteeringWheel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBigCircle, ImageView imgCenter, ImageView imgCenterBorderBg,
      ConstraintLayout rlRootView, TextView tvBottomSpeed, AppCompatTextView tvLeftSpeed,
      AppCompatTextView tvRightSpeed, TextView tvTopSpeed, ConstraintLayout viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBigCircle = imgBigCircle;
    this.imgCenter = imgCenter;
    this.imgCenterBorderBg = imgCenterBorderBg;
    this.rlRootView = rlRootView;
    this.tvBottomSpeed = tvBottomSpeed;
    this.tvLeftSpeed = tvLeftSpeed;
    this.tvRightSpeed = tvRightSpeed;
    this.tvTopSpeed = tvTopSpeed;
    this.viewGroup = viewGroup;
  }

  @NonNull
  public static LayoutSteeringWheel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSteeringWheel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSteeringWheel2Binding>inflateInternal(inflater, R.layout.layout_steering_wheel2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSteeringWheel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSteeringWheel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<LayoutSteeringWheel2Binding>inflateInternal(inflater, R.layout.layout_steering_wheel2, null, false, component);
  }

  public static LayoutSteeringWheel2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSteeringWheel2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the view to this binding type.
    return (LayoutSteeringWheel2Binding)bind(component, view, R.layout.layout_steering_wheel2);
  }
}
