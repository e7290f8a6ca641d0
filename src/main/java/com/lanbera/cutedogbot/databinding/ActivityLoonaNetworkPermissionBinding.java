/*
 * Declares the binding type for the activity_loona_network_permission layout, holding its recycler
 * view and title bar as final fields set by the protected constructor. Each static inflate
 * overload resolves to ViewDataBinding.inflateInternal with this layout's id, using the default
 * data binding component unless a component is given. bind wraps a view that is already inflated.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class ActivityLoonaNetworkPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleBar;

  protected ActivityLoonaNetworkPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLoonaNetworkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The deprecated four-argument overload does the work; only the default component is added
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoonaNetworkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoonaNetworkPermissionBinding>inflateInternal(inflater, R.layout.activity_loona_network_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoonaNetworkPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoonaNetworkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root carries no parent layout params
    // and must be added by the caller.
    return ViewDataBinding.<ActivityLoonaNetworkPermissionBinding>inflateInternal(inflater, R.layout.activity_loona_network_permission, null, false, component);
  }

  public static ActivityLoonaNetworkPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoonaNetworkPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base bind return a binding of this layout, which the cast
    // then narrows.
    return (ActivityLoonaNetworkPermissionBinding)bind(component, view, R.layout.activity_loona_network_permission);
  }
}
