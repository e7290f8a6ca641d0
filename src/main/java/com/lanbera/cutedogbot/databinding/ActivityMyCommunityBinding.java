/*
 * Gives typed access to six views of the activity_my_community layout: two BoldTextView labels, a
 * RecyclerView, a SwipeRefreshLayout, an AppCompatImageView and a plain View, all in final fields
 * set once by the protected constructor. Six static factories either inflate that layout or look
 * up the binding of a view already inflated from it. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which are the
 * only ones that call ViewDataBinding directly.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.BoldTextView;

public abstract class ActivityMyCommunityBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView myLike;

  @NonNull
  public final BoldTextView myPost;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final View titleBarBg;

  /**
   * Only a subclass can call this, handing over views it has already found in parameter order;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityMyCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView myLike, BoldTextView myPost, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, AppCompatImageView titleBack, View titleBarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myLike = myLike;
    this.myPost = myPost;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBack = titleBack;
    this.titleBarBg = titleBarBg;
  }

  @NonNull
  public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, so any change to how inflation works belongs there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityMyCommunityBinding>inflateInternal(inflater, R.layout.activity_my_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new view has no parent and its top-level layout params are
    // not resolved against a container.
    return ViewDataBinding.<ActivityMyCommunityBinding>inflateInternal(inflater, R.layout.activity_my_community, null, false, component);
  }

  @NonNull
  public static ActivityMyCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_community.
    return (ActivityMyCommunityBinding)bind(component, view, R.layout.activity_my_community);
  }
}
