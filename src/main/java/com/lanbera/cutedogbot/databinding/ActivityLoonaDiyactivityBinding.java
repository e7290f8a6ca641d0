/*
 * Declares the binding type for the activity_loona_diyactivity layout, holding its recycler view,
 * swipe-refresh container and title bar view as final fields set once by the protected
 * constructor. The static inflate overloads fill in the default component when none is given, and
 * all of them end in ViewDataBinding.inflateInternal with this layout's id. The bind overloads
 * wrap an already inflated view instead.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class ActivityLoonaDiyactivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View titleBar;

  /**
   * Subclasses pass in the views already looked up from the layout, and the fields then stay fixed
   * for the binding's lifetime.
   */
  protected ActivityLoonaDiyactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLoonaDiyactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoonaDiyactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoonaDiyactivityBinding>inflateInternal(inflater, R.layout.activity_loona_diyactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoonaDiyactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoonaDiyactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and takes no layout params from a
    // container.
    return ViewDataBinding.<ActivityLoonaDiyactivityBinding>inflateInternal(inflater, R.layout.activity_loona_diyactivity, null, false, component);
  }

  public static ActivityLoonaDiyactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoonaDiyactivityBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The layout id is passed so the base lookup matches this layout, which the cast needs for the
    // returned binding.
    return (ActivityLoonaDiyactivityBinding)bind(component, view, R.layout.activity_loona_diyactivity);
  }
}
