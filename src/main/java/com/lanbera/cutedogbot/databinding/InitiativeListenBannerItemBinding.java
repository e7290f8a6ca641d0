/*
 * Holds the banner image and banner text views of the initiative_listen_banner_item layout. The
 * static factories inflate that layout or bind an existing view from it. Every overload without a
 * component supplies DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload passes the fixed layout id to ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class InitiativeListenBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatTextView bannerText;

  /**
   * Both views come from the subclass after mapping and are stored once in final fields.
   * _localFieldCount sizes the base class's tracking of observed fields.
   */
  protected InitiativeListenBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bannerImage, AppCompatTextView bannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
  }

  /**
   * If attachToRoot is true the banner view is added to root. Otherwise root, when not null, only
   * supplies layout parameters.
   */
  @NonNull
  public static InitiativeListenBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InitiativeListenBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InitiativeListenBannerItemBinding>inflateInternal(inflater, R.layout.initiative_listen_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static InitiativeListenBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned view,
   * for example inside an adapter.
   */
  @NonNull
  @Deprecated
  public static InitiativeListenBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InitiativeListenBannerItemBinding>inflateInternal(inflater, R.layout.initiative_listen_banner_item, null, false, component);
  }

  /**
   * Works only with a view inflated from initiative_listen_banner_item, since the result is cast
   * to this class.
   */
  public static InitiativeListenBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InitiativeListenBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InitiativeListenBannerItemBinding)bind(component, view, R.layout.initiative_listen_banner_item);
  }
}
