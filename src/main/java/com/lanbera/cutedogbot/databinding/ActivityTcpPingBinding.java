/*
 * Gives typed access to the six views of the activity_tcp_ping layout: two AppCompatEditTexts,
 * three AppCompatTextViews and one AppCompatImageView. A concrete subclass fills these final
 * fields once, through the protected constructor. Callers get an instance in one of two ways:
 * inflate the layout with one of the four inflate overloads, or attach to a view that is already
 * inflated with bind. The overloads without a component argument pass DataBindingUtil's default
 * component and forward to the overloads that take one.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityTcpPingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView connect;

  @NonNull
  public final AppCompatEditText ip;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView ping;

  @NonNull
  public final AppCompatEditText port;

  @NonNull
  public final AppCompatTextView success;

  /**
   * The subclass passes in views it has already resolved from the inflated hierarchy, so every
   * field is set before the binding is handed out, and no field is reassigned later.
   */
  protected ActivityTcpPingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView connect, AppCompatEditText ip, AppCompatImageView ivClose,
      AppCompatTextView ping, AppCompatEditText port, AppCompatTextView success) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connect = connect;
    this.ip = ip;
    this.ivClose = ivClose;
    this.ping = ping;
    this.port = port;
    this.success = success;
  }

  @NonNull
  public static ActivityTcpPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcpPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTcpPingBinding>inflateInternal(inflater, R.layout.activity_tcp_ping, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcpPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcpPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns a detached root that has no
    // layout parameters from a parent, so the caller must add it to a container itself.
    return ViewDataBinding.<ActivityTcpPingBinding>inflateInternal(inflater, R.layout.activity_tcp_ping, null, false, component);
  }

  public static ActivityTcpPingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTcpPingBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_tcp_ping layout id is passed along with the view, so the result is a binding
    // for that layout; this is what makes the downcast hold.
    return (ActivityTcpPingBinding)bind(component, view, R.layout.activity_tcp_ping);
  }
}
