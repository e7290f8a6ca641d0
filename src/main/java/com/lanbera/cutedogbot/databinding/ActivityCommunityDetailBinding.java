/*
 * Holds the views of activity_community_detail, namely a custom ExtendRecyclerView, a
 * SwipeRefreshLayout, a comment container and a title bar, and creates or attaches the binding for
 * that layout. Each inflate overload without a component forwards to its component-taking twin,
 * passing DataBindingUtil's default component. Both twins hand R.layout.activity_community_detail
 * to ViewDataBinding, which returns the concrete binding that fills these fields.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ExtendRecyclerView;

public abstract class ActivityCommunityDetailBinding extends ViewDataBinding {
  /**
   * Typed as the app's own ExtendRecyclerView, so its extra methods are available without a cast.
   */
  @NonNull
  public final ExtendRecyclerView communityHomeDetailsRecyclerview;

  @NonNull
  public final FrameLayout flCommentLayout;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Declared only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBar;

  /**
   * Stores the views in the order the concrete subclass passes them. The super call records root,
   * component and the observed field count first.
   */
  protected ActivityCommunityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendRecyclerView communityHomeDetailsRecyclerview,
      FrameLayout flCommentLayout, SwipeRefreshLayout swiperefreshlayout, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityHomeDetailsRecyclerview = communityHomeDetailsRecyclerview;
    this.flCommentLayout = flCommentLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityCommunityDetailBinding>inflateInternal(inflater, R.layout.activity_community_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityCommunityDetailBinding>inflateInternal(inflater, R.layout.activity_community_detail, null, false, component);
  }

  public static ActivityCommunityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was inflated from activity_community_detail; the cast
    // expects exactly that.
    return (ActivityCommunityDetailBinding)bind(component, view, R.layout.activity_community_detail);
  }
}
