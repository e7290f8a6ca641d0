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
import com.lanbera.cutedogbot.widget.rclayout.RoundConstraintLayout;

/**
 * Holds one reference per id-bearing view in personal_center_my_info. Every field is set once in
 * the constructor and never reassigned.
 */
public abstract class PersonalCenterMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final View bottomZhanwei;

  @NonNull
  public final AppCompatTextView loonaInfo;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView myLike;

  @NonNull
  public final AppCompatTextView myPost;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final AppCompatTextView titleMessageCount;

  @NonNull
  public final View topZhanwei;

  @NonNull
  public final View userInfoBg;

  @NonNull
  public final ConstraintLayout userInfoCardLayout;

  @NonNull
  public final AppCompatTextView userInfoComment;

  @NonNull
  public final AppCompatTextView userInfoEdit;

  @NonNull
  public final AppCompatTextView userInfoLikeCount;

  @NonNull
  public final ConstraintLayout userInfoRoot;

  @NonNull
  public final AppCompatTextView userInfoShareCount;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * The parameter order must match the order in which a subclass passes its views. Many parameters
   * share the AppCompatTextView type, so swapping two of them still compiles but binds the wrong
   * view.
   */
  protected PersonalCenterMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView avatarImage, View bottomZhanwei, AppCompatTextView loonaInfo,
      AppCompatTextView message, AppCompatTextView myLike, AppCompatTextView myPost,
      RoundConstraintLayout roundLayout, AppCompatTextView titleMessageCount, View topZhanwei,
      View userInfoBg, ConstraintLayout userInfoCardLayout, AppCompatTextView userInfoComment,
      AppCompatTextView userInfoEdit, AppCompatTextView userInfoLikeCount,
      ConstraintLayout userInfoRoot, AppCompatTextView userInfoShareCount,
      AppCompatTextView userName) {
    // _localFieldCount is the number of observed fields; PersonalCenterMyInfoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bottomZhanwei = bottomZhanwei;
    this.loonaInfo = loonaInfo;
    this.message = message;
    this.myLike = myLike;
    this.myPost = myPost;
    this.roundLayout = roundLayout;
    this.titleMessageCount = titleMessageCount;
    this.topZhanwei = topZhanwei;
    this.userInfoBg = userInfoBg;
    this.userInfoCardLayout = userInfoCardLayout;
    this.userInfoComment = userInfoComment;
    this.userInfoEdit = userInfoEdit;
    this.userInfoLikeCount = userInfoLikeCount;
    this.userInfoRoot = userInfoRoot;
    this.userInfoShareCount = userInfoShareCount;
    this.userName = userName;
  }

  @NonNull
  public static PersonalCenterMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. With attachToRoot true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCenterMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload lets a caller supply its own component instead of the default.
    return ViewDataBinding.<PersonalCenterMyInfoBinding>inflateInternal(inflater, R.layout.personal_center_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalCenterMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCenterMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view comes back detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<PersonalCenterMyInfoBinding>inflateInternal(inflater, R.layout.personal_center_my_info, null, false, component);
  }

  public static PersonalCenterMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCenterMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of personal_center_my_info, and the cast relies on the binding found
    // for that layout being this type.
    return (PersonalCenterMyInfoBinding)bind(component, view, R.layout.personal_center_my_info);
  }
}
