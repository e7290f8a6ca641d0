/*
 * Gives typed access to the views of the loona_center_my_info layout and provides static factories
 * that create or attach a binding. Each inflate overload ends in ViewDataBinding.inflateInternal,
 * and each bind overload ends in ViewDataBinding.bind, both with R.layout.loona_center_my_info.
 * The library chooses the concrete class for that layout, and this class casts the result. The
 * final view fields are set once, in the protected constructor, when LoonaCenterMyInfoBindingImpl
 * passes in the views it found.
 */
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

public abstract class LoonaCenterMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bindLoonaWifi;

  @NonNull
  public final AppCompatTextView diyImage;

  @NonNull
  public final ConstraintLayout loonaInfoCardLayout;

  @NonNull
  public final ConstraintLayout loonaInfoRoot;

  @NonNull
  public final AppCompatTextView loonaSn;

  @NonNull
  public final AppCompatTextView loonaSnBindDate;

  @NonNull
  public final AppCompatTextView userInfo;

  @NonNull
  public final AppCompatTextView xunzhangqiang;

  /**
   * Arguments come in field order and each is stored once. _localFieldCount goes straight to
   * ViewDataBinding, and LoonaCenterMyInfoBindingImpl passes 0 for it.
   */
  protected LoonaCenterMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView bindLoonaWifi, AppCompatTextView diyImage, ConstraintLayout loonaInfoCardLayout, ConstraintLayout loonaInfoRoot, AppCompatTextView loonaSn, AppCompatTextView loonaSnBindDate, AppCompatTextView userInfo, AppCompatTextView xunzhangqiang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindLoonaWifi = bindLoonaWifi;
    this.diyImage = diyImage;
    this.loonaInfoCardLayout = loonaInfoCardLayout;
    this.loonaInfoRoot = loonaInfoRoot;
    this.loonaSn = loonaSn;
    this.loonaSnBindDate = loonaSnBindDate;
    this.userInfo = userInfo;
    this.xunzhangqiang = xunzhangqiang;
  }

  @NonNull
  public static LoonaCenterMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaCenterMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root, when not null, only
    // supplies layout parameters.
    return ViewDataBinding.<LoonaCenterMyInfoBinding>inflateInternal(inflater, R.layout.loona_center_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaCenterMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaCenterMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<LoonaCenterMyInfoBinding>inflateInternal(inflater, R.layout.loona_center_my_info, null, false, component);
  }

  public static LoonaCenterMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaCenterMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated loona_center_my_info layout, because the cast relies on
    // the library returning the binding made for that layout id.
    return (LoonaCenterMyInfoBinding)bind(component, view, R.layout.loona_center_my_info);
  }
}
