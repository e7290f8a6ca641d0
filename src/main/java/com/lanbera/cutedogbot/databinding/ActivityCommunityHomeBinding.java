/*
 * Gives typed access to the eight views of activity_community_home and builds or attaches the
 * binding for it. The three-argument and one-argument inflate calls supply DataBindingUtil's
 * default component and defer to the overloads that take one. Those overloads inflate
 * R.layout.activity_community_home through ViewDataBinding, while bind works on an existing tree
 * of that layout. The concrete subclass locates the views and passes them to the protected
 * constructor in parameter order.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class ActivityCommunityHomeBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this is slot 1, located by tag rather than by id.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final LinearLayout communityFiltrateLin;

  /**
   * Declared only as View, so this type does not fix its actual widget class; communityPublish and
   * includeTitle are the same.
   */
  @NonNull
  public final View communityFiltrateZhanwei;

  @NonNull
  public final View communityPublish;

  @NonNull
  public final RecyclerView communityRecyclerview;

  @NonNull
  public final View includeTitle;

  @NonNull
  public final AppCompatImageView send;

  /**
   * The layout's root view, which the concrete subclass passes from slot 0.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The concrete subclass follows this parameter order when it casts slots of its bindings array,
   * so reordering the parameters breaks that mapping.
   */
  protected ActivityCommunityHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, LinearLayout communityFiltrateLin,
      View communityFiltrateZhanwei, View communityPublish, RecyclerView communityRecyclerview,
      View includeTitle, AppCompatImageView send, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.communityFiltrateLin = communityFiltrateLin;
    this.communityFiltrateZhanwei = communityFiltrateZhanwei;
    this.communityPublish = communityPublish;
    this.communityRecyclerview = communityRecyclerview;
    this.includeTitle = includeTitle;
    this.send = send;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivityCommunityHomeBinding>inflateInternal(inflater, R.layout.activity_community_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the root element's layout parameters unresolved
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityCommunityHomeBinding>inflateInternal(inflater, R.layout.activity_community_home, null, false, component);
  }

  public static ActivityCommunityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_community_home tree for the cast to hold.
    return (ActivityCommunityHomeBinding)bind(component, view, R.layout.activity_community_home);
  }
}
