/*
 * Holds typed references to the fifteen views of activity_setting_robotinfo. These are a
 * ConstraintLayout, two ConstraintLayout Groups, two AppCompatImageViews, nine AppCompatTextViews
 * and one plain View, each stored once by the constructor. The inflate overloads create the tree
 * from the layout, and the bind overloads wrap one that already exists. The overloads without a
 * component argument add DataBindingUtil's default component and delegate to the deprecated forms.
 * Those call ViewDataBinding with R.layout.activity_setting_robotinfo and return the subclass that
 * assigns the fields.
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

public abstract class ActivitySettingRobotinfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references.
   * gpInfo and gpNoInfo therefore switch whole sets of views rather than draw anything themselves.
   */
  @NonNull
  public final Group gpInfo;

  @NonNull
  public final Group gpNoInfo;

  @NonNull
  public final AppCompatImageView ivNoInfo;

  @NonNull
  public final AppCompatImageView ivRobotIcon;

  @NonNull
  public final AppCompatTextView tvActivation;

  @NonNull
  public final AppCompatTextView tvActivationContent;

  @NonNull
  public final AppCompatTextView tvGoConfig;

  @NonNull
  public final AppCompatTextView tvNet;

  @NonNull
  public final AppCompatTextView tvNetContent;

  @NonNull
  public final AppCompatTextView tvNoInfo;

  @NonNull
  public final AppCompatTextView tvSerial;

  @NonNull
  public final AppCompatTextView tvSerialContent;

  @NonNull
  public final AppCompatTextView tvSerialCopy;

  /**
   * A plain View, so it provides only layout space or a background and has no content of its own.
   */
  @NonNull
  public final View vvBgContent;

  /**
   * The fifteen view parameters must arrive in the same order that the subclass reads its slots 1
   * to 15. Base fields are set first through the super call.
   */
  protected ActivitySettingRobotinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBg, Group gpInfo, Group gpNoInfo, AppCompatImageView ivNoInfo, AppCompatImageView ivRobotIcon, AppCompatTextView tvActivation, AppCompatTextView tvActivationContent, AppCompatTextView tvGoConfig, AppCompatTextView tvNet, AppCompatTextView tvNetContent, AppCompatTextView tvNoInfo, AppCompatTextView tvSerial, AppCompatTextView tvSerialContent, AppCompatTextView tvSerialCopy, View vvBgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.gpInfo = gpInfo;
    this.gpNoInfo = gpNoInfo;
    this.ivNoInfo = ivNoInfo;
    this.ivRobotIcon = ivRobotIcon;
    this.tvActivation = tvActivation;
    this.tvActivationContent = tvActivationContent;
    this.tvGoConfig = tvGoConfig;
    this.tvNet = tvNet;
    this.tvNetContent = tvNetContent;
    this.tvNoInfo = tvNoInfo;
    this.tvSerial = tvSerial;
    this.tvSerialContent = tvSerialContent;
    this.tvSerialCopy = tvSerialCopy;
    this.vvBgContent = vvBgContent;
  }

  /**
   * Builds a new tree under an optional parent. The parent, when not null, gives layout params,
   * and attachToRoot controls whether the tree is added to it.
   */
  @NonNull
  public static ActivitySettingRobotinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingRobotinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the base inflation creates, so it must name
    // activity_setting_robotinfo for the cast type to hold.
    return ViewDataBinding.<ActivitySettingRobotinfoBinding>inflateInternal(inflater, R.layout.activity_setting_robotinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingRobotinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller gets a detached tree to
    // attach itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingRobotinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingRobotinfoBinding>inflateInternal(inflater, R.layout.activity_setting_robotinfo, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_setting_robotinfo, resolved through the base
   * bind with the default component.
   */
  public static ActivitySettingRobotinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingRobotinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base call producing a binding for this layout id.
    return (ActivitySettingRobotinfoBinding)bind(component, view, R.layout.activity_setting_robotinfo);
  }
}
