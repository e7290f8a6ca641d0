/*
 * Exposes the seven text views of R.layout.activity_tcp_connect as final fields and offers static
 * factories that produce the binding. The inflate overloads inflate the layout, either under a
 * given parent or with none, and bind wraps a view that is already inflated. Each non-deprecated
 * factory passes DataBindingUtil's default component to its deprecated overload, which calls the
 * ViewDataBinding helpers with the layout id.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityTcpConnectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView clearSn;

  @NonNull
  public final AppCompatTextView snList;

  @NonNull
  public final AppCompatTextView startDns;

  @NonNull
  public final AppCompatTextView startDns2;

  @NonNull
  public final AppCompatTextView startDns3;

  @NonNull
  public final AppCompatTextView startDns4;

  @NonNull
  public final AppCompatTextView stopDns;

  /**
   * Subclasses pass in the views found in the tree. All seven share the AppCompatTextView type, so
   * swapping two arguments still compiles and binds the wrong view to a field.
   */
  protected ActivityTcpConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView clearSn, AppCompatTextView snList, AppCompatTextView startDns, AppCompatTextView startDns2, AppCompatTextView startDns3, AppCompatTextView startDns4, AppCompatTextView stopDns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSn = clearSn;
    this.snList = snList;
    this.startDns = startDns;
    this.startDns2 = startDns2;
    this.startDns3 = startDns3;
    this.startDns4 = startDns4;
    this.stopDns = stopDns;
  }

  @NonNull
  public static ActivityTcpConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcpConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTcpConnectBinding>inflateInternal(inflater, R.layout.activity_tcp_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcpConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcpConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityTcpConnectBinding>inflateInternal(inflater, R.layout.activity_tcp_connect, null, false, component);
  }

  public static ActivityTcpConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTcpConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_tcp_connect tree.
    return (ActivityTcpConnectBinding)bind(component, view, R.layout.activity_tcp_connect);
  }
}
