/*
 * Exposes a RecyclerView, two tab text views and a SwipeRefreshLayout from
 * fragment_personal_community as final fields, with factories that inflate that layout or wrap a
 * view already inflated from it. Each factory resolves to inflateInternal or the base bind with
 * R.layout.fragment_personal_community, leaving view lookup to the concrete binding class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class FragmentPersonalCommunityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView communityRecyclerview;

  @NonNull
  public final AppCompatTextView communityTab;

  @NonNull
  public final AppCompatTextView gptTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only by subclasses with views they have already found; the fields are fixed for the
   * binding's lifetime.
   */
  protected FragmentPersonalCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView communityRecyclerview, AppCompatTextView communityTab, AppCompatTextView gptTab, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityRecyclerview = communityRecyclerview;
    this.communityTab = communityTab;
    this.gptTab = gptTab;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPersonalCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete class the library builds for this call.
    return ViewDataBinding.<FragmentPersonalCommunityBinding>inflateInternal(inflater, R.layout.fragment_personal_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a custom binding component as well and inflates without a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentPersonalCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalCommunityBinding>inflateInternal(inflater, R.layout.fragment_personal_community, null, false, component);
  }

  /**
   * Attaches to an existing fragment_personal_community view instead of inflating a new one.
   */
  public static FragmentPersonalCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonalCommunityBinding)bind(component, view, R.layout.fragment_personal_community);
  }
}
