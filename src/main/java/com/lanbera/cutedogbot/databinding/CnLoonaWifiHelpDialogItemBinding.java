/*
 * Binds the cn_loona_wifi_help_dialog_item layout, which holds a BannerView from an external
 * banner library and an IndicatorViews widget from the app's own banner package. Instances come
 * from the static inflate overloads, which call ViewDataBinding.inflateInternal with the layout
 * id, or from bind on an already inflated root. Overloads without a component use
 * DataBindingUtil's default, and both view references are final once the constructor runs.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliya.view.banner.BannerView;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.banner.IndicatorViews;

public abstract class CnLoonaWifiHelpDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final IndicatorViews indicatorView;

  /**
   * The two parameters have different types, so a subclass cannot pass them in the wrong order
   * without a compile error.
   */
  protected CnLoonaWifiHelpDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerView bannerView, IndicatorViews indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
  }

  @NonNull
  public static CnLoonaWifiHelpDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes no parent, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return (CnLoonaWifiHelpDialogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cn_loona_wifi_help_dialog_item, null, false, _bindingComponent);
  }

  @NonNull
  public static CnLoonaWifiHelpDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the tree is placed in root directly; with false, root only provides
    // layout params.
    return (CnLoonaWifiHelpDialogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cn_loona_wifi_help_dialog_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CnLoonaWifiHelpDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CnLoonaWifiHelpDialogItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Requires view to be the root of cn_loona_wifi_help_dialog_item so that the library yields
    // this binding type.
    return (CnLoonaWifiHelpDialogItemBinding)bind(_bindingComponent, view, R.layout.cn_loona_wifi_help_dialog_item);
  }
}
