/*
 * Holds typed references to the fragment_medal layout: a RecyclerView, a plain View and a
 * SwipeRefreshLayout, passed in by a subclass constructor and kept in final fields. The inflate
 * overloads build the tree from R.layout.fragment_medal through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an existing tree. Each overload without a component argument fills
 * in DataBindingUtil.getDefaultComponent() and delegates.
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

public abstract class FragmentMedalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View rightEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The parameter order recyclerView, rightEmpty, swipeRefreshLayout must match the order the
   * subclass passes its cast views in.
   */
  protected FragmentMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View rightEmpty, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rightEmpty = rightEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class always inflates fragment_medal.
    return ViewDataBinding.<FragmentMedalBinding>inflateInternal(inflater, R.layout.fragment_medal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<FragmentMedalBinding>inflateInternal(inflater, R.layout.fragment_medal, null, false, component);
  }

  public static FragmentMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_medal tree.
    return (FragmentMedalBinding)bind(component, view, R.layout.fragment_medal);
  }
}
