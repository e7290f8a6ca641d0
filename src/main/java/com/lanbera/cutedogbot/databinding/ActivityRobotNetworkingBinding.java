/*
 * Declares typed handles for eight views of the activity_robot_networking layout, three image
 * views and five text views, and the static entry points that produce them. Subclasses pass the
 * found views through the protected constructor into public final fields. inflate builds the tree
 * from R.layout.activity_robot_networking and bind wraps an existing view. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class ActivityRobotNetworkingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView oneIv;

  @NonNull
  public final AppCompatTextView oneTv;

  @NonNull
  public final AppCompatImageView threeIv;

  @NonNull
  public final AppCompatTextView threeTv;

  @NonNull
  public final AppCompatTextView tvBindTip;

  @NonNull
  public final AppCompatTextView tvExitActivity;

  @NonNull
  public final AppCompatImageView twoIv;

  @NonNull
  public final AppCompatTextView twoTv;

  /**
   * Fields are assigned in the same order as the parameters, and
   * ActivityRobotNetworkingBindingImpl passes its views in slot order, which matches.
   */
  protected ActivityRobotNetworkingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView oneIv, AppCompatTextView oneTv, AppCompatImageView threeIv, AppCompatTextView threeTv, AppCompatTextView tvBindTip, AppCompatTextView tvExitActivity, AppCompatImageView twoIv, AppCompatTextView twoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneIv = oneIv;
    this.oneTv = oneTv;
    this.threeIv = threeIv;
    this.threeTv = threeTv;
    this.tvBindTip = tvBindTip;
    this.tvExitActivity = tvExitActivity;
    this.twoIv = twoIv;
    this.twoTv = twoTv;
  }

  @NonNull
  public static ActivityRobotNetworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRobotNetworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id, builds the binding object for it and returns it
    // typed as this class.
    return ViewDataBinding.<ActivityRobotNetworkingBinding>inflateInternal(inflater, R.layout.activity_robot_networking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRobotNetworkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRobotNetworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRobotNetworkingBinding>inflateInternal(inflater, R.layout.activity_robot_networking, null, false, component);
  }

  public static ActivityRobotNetworkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRobotNetworkingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the activity_robot_networking layout id and casts it
    // to this type.
    return (ActivityRobotNetworkingBinding)bind(component, view, R.layout.activity_robot_networking);
  }
}
