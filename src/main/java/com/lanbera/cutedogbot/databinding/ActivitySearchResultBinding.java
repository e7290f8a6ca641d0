/*
 * Declares the search result screen's binding: a RecyclerView and a SwipeRefreshLayout as public
 * final fields, plus static ways to obtain it. Each overload without a component argument gets
 * DataBindingUtil.getDefaultComponent() and forwards it to the overload that takes one. That
 * overload inflates R.layout.activity_search_result through inflateInternal. bind attaches to a
 * view that is already inflated instead of inflating a new one. A concrete subclass finds the two
 * views and passes them to the protected constructor.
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

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchResultRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The two views are
   * stored exactly as given.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView searchResultRecyclerview, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultRecyclerview = searchResultRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params for the new view
    // without adding it as a child.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout params from any
    // container.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_search_result. The result is cast to this
    // type.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
