/*
 * Gives typed access to the views of the loona_center_other_info layout and provides static
 * factories that inflate it or bind an existing view tree. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind, both keyed
 * by R.layout.loona_center_other_info. The library returns the concrete binding for that layout,
 * and these methods cast it. The view fields are final and are filled once by the protected
 * constructor, which LoonaCenterOtherInfoBindingImpl calls with the views it located.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class LoonaCenterOtherInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loonaInfoCardLayout;

  @NonNull
  public final ConstraintLayout loonaInfoRoot;

  @NonNull
  public final AppCompatTextView loonaSnBindDate;

  @NonNull
  public final AppCompatImageView otherLoonaInfoEmpty;

  @NonNull
  public final AppCompatTextView userInfo;

  @NonNull
  public final AppCompatTextView xunzhangqiang;

  /**
   * Each view is stored once, in parameter order. _localFieldCount is handed to ViewDataBinding
   * unchanged, and the Impl passes 0.
   */
  protected LoonaCenterOtherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout loonaInfoCardLayout, ConstraintLayout loonaInfoRoot, AppCompatTextView loonaSnBindDate, AppCompatImageView otherLoonaInfoEmpty, AppCompatTextView userInfo, AppCompatTextView xunzhangqiang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loonaInfoCardLayout = loonaInfoCardLayout;
    this.loonaInfoRoot = loonaInfoRoot;
    this.loonaSnBindDate = loonaSnBindDate;
    this.otherLoonaInfoEmpty = otherLoonaInfoEmpty;
    this.userInfo = userInfo;
    this.xunzhangqiang = xunzhangqiang;
  }

  @NonNull
  public static LoonaCenterOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so the caller does not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaCenterOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False keeps it detached, and root, if
    // given, only provides layout parameters.
    return ViewDataBinding.<LoonaCenterOtherInfoBinding>inflateInternal(inflater, R.layout.loona_center_other_info, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaCenterOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaCenterOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the result is a detached view tree.
    return ViewDataBinding.<LoonaCenterOtherInfoBinding>inflateInternal(inflater, R.layout.loona_center_other_info, null, false, component);
  }

  public static LoonaCenterOtherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaCenterOtherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a loona_center_other_info layout, because the cast depends on the
    // library creating the binding for that layout id.
    return (LoonaCenterOtherInfoBinding)bind(component, view, R.layout.loona_center_other_info);
  }
}
