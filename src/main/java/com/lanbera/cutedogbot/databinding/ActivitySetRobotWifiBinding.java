/*
 * Declares the robot Wi-Fi setup screen's binding. It has eight final view fields: three text
 * views, three image views, and two edit texts named for the network name and password. Overloads
 * without a component argument obtain DataBindingUtil.getDefaultComponent() and forward to the
 * component forms. These inflate R.layout.activity_set_robot_wifi through inflateInternal or, via
 * bind, attach to a root that already exists. The protected constructor stores each view exactly
 * as the subclass found it.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivitySetRobotWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView connectWifi;

  @NonNull
  public final AppCompatTextView connectWifiTip;

  @NonNull
  public final AppCompatTextView nextPtv;

  @NonNull
  public final AppCompatImageView passRightIv;

  @NonNull
  public final AppCompatImageView rootBg;

  @NonNull
  public final AppCompatImageView wifiConnectStateIv;

  /**
   * The name field is an editable text field, like the password field below it, rather than a
   * label.
   */
  @NonNull
  public final AppCompatEditText wifiName;

  @NonNull
  public final AppCompatEditText wifiPassEt;

  /**
   * Three text views and three image views appear next to each other in this list. The subclass
   * must pass them in this exact order, because a swapped pair of the same type would still
   * compile.
   */
  protected ActivitySetRobotWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView connectWifi, AppCompatTextView connectWifiTip, AppCompatTextView nextPtv, AppCompatImageView passRightIv, AppCompatImageView rootBg, AppCompatImageView wifiConnectStateIv, AppCompatEditText wifiName, AppCompatEditText wifiPassEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectWifi = connectWifi;
    this.connectWifiTip = connectWifiTip;
    this.nextPtv = nextPtv;
    this.passRightIv = passRightIv;
    this.rootBg = rootBg;
    this.wifiConnectStateIv = wifiConnectStateIv;
    this.wifiName = wifiName;
    this.wifiPassEt = wifiPassEt;
  }

  @NonNull
  public static ActivitySetRobotWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetRobotWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is used only to build layout params.
    return ViewDataBinding.<ActivitySetRobotWifiBinding>inflateInternal(inflater, R.layout.activity_set_robot_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetRobotWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetRobotWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so layout params must come from the container the view is later added to.
    return ViewDataBinding.<ActivitySetRobotWifiBinding>inflateInternal(inflater, R.layout.activity_set_robot_wifi, null, false, component);
  }

  public static ActivitySetRobotWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetRobotWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view at the root of activity_set_robot_wifi. The result is cast to this
    // type.
    return (ActivitySetRobotWifiBinding)bind(component, view, R.layout.activity_set_robot_wifi);
  }
}
