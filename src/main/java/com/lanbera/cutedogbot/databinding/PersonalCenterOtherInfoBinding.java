package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

/**
 * Holds one reference per id-bearing view in personal_center_other_info. Every field is set once
 * in the constructor.
 */
public abstract class PersonalCenterOtherInfoBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final AppCompatTextView loonaInfo;

  @NonNull
  public final View userInfoBg;

  @NonNull
  public final ConstraintLayout userInfoCardLayout;

  @NonNull
  public final AppCompatTextView userInfoLikeComment;

  @NonNull
  public final AppCompatTextView userInfoLikeCount;

  @NonNull
  public final ConstraintLayout userInfoRoot;

  @NonNull
  public final AppCompatTextView userInfoShareCount;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * The parameter order must match what PersonalCenterOtherInfoBindingImpl passes. Several
   * parameters are AppCompatTextView, so a swap compiles but binds the wrong view.
   */
  protected PersonalCenterOtherInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RCImageView avatarImage, AppCompatTextView loonaInfo, View userInfoBg,
      ConstraintLayout userInfoCardLayout, AppCompatTextView userInfoLikeComment,
      AppCompatTextView userInfoLikeCount, ConstraintLayout userInfoRoot,
      AppCompatTextView userInfoShareCount, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.loonaInfo = loonaInfo;
    this.userInfoBg = userInfoBg;
    this.userInfoCardLayout = userInfoCardLayout;
    this.userInfoLikeComment = userInfoLikeComment;
    this.userInfoLikeCount = userInfoLikeCount;
    this.userInfoRoot = userInfoRoot;
    this.userInfoShareCount = userInfoShareCount;
    this.userName = userName;
  }

  @NonNull
  public static PersonalCenterOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCenterOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes an explicit component in place of the default.
    return ViewDataBinding.<PersonalCenterOtherInfoBinding>inflateInternal(inflater, R.layout.personal_center_other_info, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalCenterOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCenterOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned view has no parent until the caller
    // adds it.
    return ViewDataBinding.<PersonalCenterOtherInfoBinding>inflateInternal(inflater, R.layout.personal_center_other_info, null, false, component);
  }

  public static PersonalCenterOtherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCenterOtherInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of personal_center_other_info for the cast to this type to hold.
    return (PersonalCenterOtherInfoBinding)bind(component, view, R.layout.personal_center_other_info);
  }
}
