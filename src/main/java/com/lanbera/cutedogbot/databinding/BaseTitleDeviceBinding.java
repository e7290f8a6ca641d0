/*
 * Holds typed references to the five views of the base_title_device layout and gives static ways
 * to obtain them. Both inflate paths pass that layout id to ViewDataBinding.inflateInternal. The
 * bind path wraps an already inflated view. The overloads without a component argument fall back
 * to DataBindingUtil's default component. The fields are set once in the constructor and are final
 * afterwards.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class BaseTitleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final View clBg;

  @NonNull
  public final com.lanbera.cutedogbot.widget.rclayout.RCImageView deviceBackRcIv;

  @NonNull
  public final AppCompatImageView deviceConnectQuesIv;

  @NonNull
  public final TextView deviceConnectQuesTv;

  @NonNull
  public final TextView deviceConnectTipTv;

  /**
   * A subclass supplies the views already located in the inflated tree. Their order here decides
   * which field each one lands in, and both TextView parameters could be swapped without any
   * compile error.
   */
  protected BaseTitleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clBg, com.lanbera.cutedogbot.widget.rclayout.RCImageView deviceBackRcIv,
      AppCompatImageView deviceConnectQuesIv, TextView deviceConnectQuesTv,
      TextView deviceConnectTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.deviceBackRcIv = deviceBackRcIv;
    this.deviceConnectQuesIv = deviceConnectQuesIv;
    this.deviceConnectQuesTv = deviceConnectQuesTv;
    this.deviceConnectTipTv = deviceConnectTipTv;
  }

  @NonNull
  public static BaseTitleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the root carries no parent layout params until the caller
    // attaches it.
    return (BaseTitleDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_title_device, null, false, _bindingComponent);
  }

  @NonNull
  public static BaseTitleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // A non-null root with attachToRoot true adds the tree to root immediately. With false, root
    // is only used for layout params.
    return (BaseTitleDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_title_device, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static BaseTitleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleDeviceBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Expects view to be the root of base_title_device, since the cast relies on the library
    // returning this binding type for that layout id.
    return (BaseTitleDeviceBinding)bind(_bindingComponent, view, R.layout.base_title_device);
  }
}
