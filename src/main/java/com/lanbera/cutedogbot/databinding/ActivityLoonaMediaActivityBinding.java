/*
 * Declares the binding type for the activity_loona_media_activity layout, exposing five views: a
 * horizontal scroller with its tab row, the swipe-refresh container, the recycler view and the
 * title bar. The protected constructor stores them once as final fields. The static inflate
 * overloads supply the default component when the caller gives none and delegate to
 * ViewDataBinding.inflateInternal with this layout's id, while the bind overloads attach to a view
 * already inflated.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class ActivityLoonaMediaActivityBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayoutCompat tabLinear;

  @NonNull
  public final View titleBar;

  /**
   * Parameter order fixes which view lands in which field, so subclasses must pass the views in
   * this order and not in layout order.
   */
  protected ActivityLoonaMediaActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView horizontalScrollView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, LinearLayoutCompat tabLinear, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLinear = tabLinear;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLoonaMediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoonaMediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoonaMediaActivityBinding>inflateInternal(inflater, R.layout.activity_loona_media_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoonaMediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoonaMediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityLoonaMediaActivityBinding>inflateInternal(inflater, R.layout.activity_loona_media_activity, null, false, component);
  }

  public static ActivityLoonaMediaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoonaMediaActivityBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The layout id is passed so the base lookup returns a binding for this layout, which the cast
    // then narrows.
    return (ActivityLoonaMediaActivityBinding)bind(component, view, R.layout.activity_loona_media_activity);
  }
}
