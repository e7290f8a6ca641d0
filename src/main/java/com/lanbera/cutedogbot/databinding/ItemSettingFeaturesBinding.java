/*
 * Exposes the item_setting_features layout as an icon, a content text view and a line view held in
 * final fields. Static factories inflate the layout or wrap an already inflated root. Both paths
 * go through ViewDataBinding, which builds the concrete binding and passes the three views to the
 * protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ItemSettingFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconRightIv;

  @NonNull
  public final TextView itemFeaturesContent;

  @NonNull
  public final View itemLine;

  /**
   * Stores each view once; the references do not change afterwards.
   */
  protected ItemSettingFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconRightIv, TextView itemFeaturesContent, View itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconRightIv = iconRightIv;
    this.itemFeaturesContent = itemFeaturesContent;
    this.itemLine = itemLine;
  }

  /**
   * Uses the default component; root is only a source of layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static ItemSettingFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates R.layout.item_setting_features with the given component, which may
   * be null.
   */
  @NonNull
  @Deprecated
  public static ItemSettingFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingFeaturesBinding>inflateInternal(inflater, R.layout.item_setting_features, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component; the result is not attached anywhere.
   */
  @NonNull
  public static ItemSettingFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingFeaturesBinding>inflateInternal(inflater, R.layout.item_setting_features, null, false, component);
  }

  /**
   * Wraps an existing item_setting_features view with the default component.
   */
  public static ItemSettingFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the parent resolves the binding by layout id, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ItemSettingFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingFeaturesBinding)bind(component, view, R.layout.item_setting_features);
  }
}
