/*
 * Holds typed references to six views of the apps_adapter_item3 layout: two AppCompatImageViews, a
 * BoldTextView, two AppCompatTextViews and a LinearLayout. It creates instances either by
 * inflating that layout or by binding a view already inflated from it. Every overload lacking a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * counterpart. That counterpart calls ViewDataBinding.inflateInternal or bind with
 * R.layout.apps_adapter_item3.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.BoldTextView;

public abstract class AppsAdapterItem3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final BoldTextView itemName;

  @NonNull
  public final AppCompatImageView itemProgress;

  @NonNull
  public final AppCompatTextView itemProgressTip;

  @NonNull
  public final AppCompatTextView itemTips;

  @NonNull
  public final LinearLayout llGame;

  protected AppsAdapterItem3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemImage, BoldTextView itemName, AppCompatImageView itemProgress,
      AppCompatTextView itemProgressTip, AppCompatTextView itemTips, LinearLayout llGame) {
    // The base constructor runs first with the component, root and local field count. The six
    // views are then stored in final fields that cannot be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemProgress = itemProgress;
    this.itemProgressTip = itemProgressTip;
    this.itemTips = itemTips;
    this.llGame = llGame;
  }

  @NonNull
  public static AppsAdapterItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsAdapterItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. When it is false, root only shapes
    // the layout parameters of the returned view.
    return ViewDataBinding.<AppsAdapterItem3Binding>inflateInternal(inflater, R.layout.apps_adapter_item3, root, attachToRoot, component);
  }

  @NonNull
  public static AppsAdapterItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsAdapterItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppsAdapterItem3Binding>inflateInternal(inflater, R.layout.apps_adapter_item3, null, false, component);
  }

  public static AppsAdapterItem3Binding bind(@NonNull View view) {
    // Uses the default component. The two-argument bind then casts ViewDataBinding's result for
    // R.layout.apps_adapter_item3 to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsAdapterItem3Binding bind(@NonNull View view, @Nullable Object component) {
    return (AppsAdapterItem3Binding)bind(component, view, R.layout.apps_adapter_item3);
  }
}
