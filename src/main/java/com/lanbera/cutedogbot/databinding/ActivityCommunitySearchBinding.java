/*
 * Exposes the views of activity_community_search: two FlowLayouts, each with a text label, a
 * delete icon, a results RecyclerView, a NestedScrollView and a title bar. The inflate overloads
 * without a component forward to those with one, using DataBindingUtil's default component, and
 * those inflate R.layout.activity_community_search through ViewDataBinding. bind attaches to an
 * already inflated tree of that layout. The library returns a concrete subclass that supplies all
 * eight views through the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.FlowLayout;

public abstract class ActivityCommunitySearchBinding extends ViewDataBinding {
  /**
   * FlowLayout is the app's own widget type, so its layout behaviour comes from that class, not
   * from the platform.
   */
  @NonNull
  public final FlowLayout communitySearchHotFl;

  @NonNull
  public final AppCompatTextView communitySearchHotTv;

  @NonNull
  public final AppCompatImageView communitySearchHsyDelete;

  @NonNull
  public final FlowLayout communitySearchHsyFl;

  @NonNull
  public final AppCompatTextView communitySearchHsyTv;

  @NonNull
  public final RecyclerView communitySearchRv;

  @NonNull
  public final NestedScrollView communitySearchSv;

  /**
   * Declared only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBar;

  /**
   * Eight views arrive in this parameter order and are stored as given. The super call first
   * records component, root and the observed field count.
   */
  protected ActivityCommunitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout communitySearchHotFl,
      AppCompatTextView communitySearchHotTv, AppCompatImageView communitySearchHsyDelete,
      FlowLayout communitySearchHsyFl, AppCompatTextView communitySearchHsyTv,
      RecyclerView communitySearchRv, NestedScrollView communitySearchSv, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communitySearchHotFl = communitySearchHotFl;
    this.communitySearchHotTv = communitySearchHotTv;
    this.communitySearchHsyDelete = communitySearchHsyDelete;
    this.communitySearchHsyFl = communitySearchHsyFl;
    this.communitySearchHsyTv = communitySearchHsyTv;
    this.communitySearchRv = communitySearchRv;
    this.communitySearchSv = communitySearchSv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false uses root only to build layout parameters.
    return ViewDataBinding.<ActivityCommunitySearchBinding>inflateInternal(inflater, R.layout.activity_community_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityCommunitySearchBinding>inflateInternal(inflater, R.layout.activity_community_search, null, false, component);
  }

  public static ActivityCommunitySearchBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from activity_community_search.
    return (ActivityCommunitySearchBinding)bind(component, view, R.layout.activity_community_search);
  }
}
