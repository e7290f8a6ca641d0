/*
 * Exposes the nine id'd views of the activity_bullfight layout as final fields. These are a title
 * view, a background image, a laser tip image with content and start texts, a head tip image with
 * a ThirdTextView, and a fast-start image and text. The static inflate overloads build the binding
 * through ViewDataBinding.inflateInternal with R.layout.activity_bullfight. The bind overloads
 * wrap an existing view through ViewDataBinding.bind with the same id, and any overload without a
 * component passes DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ThirdTextView;

public abstract class ActivityBullfightBinding extends ViewDataBinding {
  @NonNull
  public final ThirdTextView headItemTips;

  @NonNull
  public final ImageView headItemTipsIv;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivFastStart;

  @NonNull
  public final ImageView ivLaserTips;

  /**
   * Declared as a plain View; callers needing a specific widget type must cast it.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView tvFastStart;

  @NonNull
  public final TextView tvLaserContent;

  @NonNull
  public final TextView tvLaserStart;

  /**
   * Arguments follow alphabetical field order. ivFastStart and ivLaserTips are both ImageView, and
   * the three TextView texts share a type too, so a mix-up there compiles without error.
   */
  protected ActivityBullfightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThirdTextView headItemTips, ImageView headItemTipsIv, AppCompatImageView ivBg,
      ImageView ivFastStart, ImageView ivLaserTips, View title, TextView tvFastStart,
      TextView tvLaserContent, TextView tvLaserStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headItemTips = headItemTips;
    this.headItemTipsIv = headItemTipsIv;
    this.ivBg = ivBg;
    this.ivFastStart = ivFastStart;
    this.ivLaserTips = ivLaserTips;
    this.title = title;
    this.tvFastStart = tvFastStart;
    this.tvLaserContent = tvLaserContent;
    this.tvLaserStart = tvLaserStart;
  }

  @NonNull
  public static ActivityBullfightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters and the view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityBullfightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBullfightBinding>inflateInternal(inflater, R.layout.activity_bullfight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBullfightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityBullfightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the returned root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityBullfightBinding>inflateInternal(inflater, R.layout.activity_bullfight, null, false, component);
  }

  public static ActivityBullfightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityBullfightBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view from activity_bullfight and casts the base result
    // to this type.
    return (ActivityBullfightBinding)bind(component, view, R.layout.activity_bullfight);
  }
}
