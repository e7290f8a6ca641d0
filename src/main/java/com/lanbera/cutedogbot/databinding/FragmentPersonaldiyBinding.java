/*
 * Gives typed access to the RecyclerView and SwipeRefreshLayout of fragment_personaldiy and
 * supplies static factories that inflate that layout or wrap an existing view of it. All paths end
 * in inflateInternal or the base bind with R.layout.fragment_personaldiy, which picks the concrete
 * binding class that locates the two views.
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

public abstract class FragmentPersonaldiyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Both views are set once here by a subclass and never replaced.
   */
  protected FragmentPersonaldiyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Uses the default component; root may be null, in which case nothing is attached.
   */
  @NonNull
  public static FragmentPersonaldiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonaldiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonaldiyBinding>inflateInternal(inflater, R.layout.fragment_personaldiy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; add getRoot() to a container afterwards.
   */
  @NonNull
  public static FragmentPersonaldiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonaldiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonaldiyBinding>inflateInternal(inflater, R.layout.fragment_personaldiy, null, false, component);
  }

  /**
   * Binds an existing fragment_personaldiy view rather than inflating one.
   */
  public static FragmentPersonaldiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonaldiyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonaldiyBinding)bind(component, view, R.layout.fragment_personaldiy);
  }
}
