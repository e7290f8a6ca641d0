/*
 * Holds typed references to seven views of a Wi-Fi connection layout and offers static ways to
 * obtain them. inflate parses R.layout.activity_connect_loona_wifi through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. The short
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take it explicitly. The class is abstract with a protected constructor, so instances come
 * from a subclass reached through these factories.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityConnectLoonaWifiBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, unlike the other fields, which carry their widget types.
   */
  @NonNull
  public final View includeContent;

  @NonNull
  public final AppCompatImageView loonaWifiNameImage;

  @NonNull
  public final AppCompatTextView robotConfirm;

  @NonNull
  public final AppCompatImageView rootBg;

  @NonNull
  public final TextView tvApTip;

  @NonNull
  public final AppCompatTextView tvConnectLoonaWifi;

  @NonNull
  public final AppCompatTextView tvUnableConnectAp;

  protected ActivityConnectLoonaWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View includeContent, AppCompatImageView loonaWifiNameImage,
      AppCompatTextView robotConfirm, AppCompatImageView rootBg, TextView tvApTip,
      AppCompatTextView tvConnectLoonaWifi, AppCompatTextView tvUnableConnectAp) {
    // _localFieldCount tells the base class how many observable fields to track; each view
    // reference is then set once and, being final, never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContent = includeContent;
    this.loonaWifiNameImage = loonaWifiNameImage;
    this.robotConfirm = robotConfirm;
    this.rootBg = rootBg;
    this.tvApTip = tvApTip;
    this.tvConnectLoonaWifi = tvConnectLoonaWifi;
    this.tvUnableConnectAp = tvUnableConnectAp;
  }

  @NonNull
  public static ActivityConnectLoonaWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied so callers need not pass one; root and attachToRoot go
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectLoonaWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectLoonaWifiBinding>inflateInternal(inflater, R.layout.activity_connect_loona_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectLoonaWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached, with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectLoonaWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectLoonaWifiBinding>inflateInternal(inflater, R.layout.activity_connect_loona_wifi, null, false, component);
  }

  public static ActivityConnectLoonaWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectLoonaWifiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against this layout id and casts the result to this type.
    return (ActivityConnectLoonaWifiBinding)bind(component, view, R.layout.activity_connect_loona_wifi);
  }
}
