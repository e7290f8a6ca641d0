/*
 * Gives typed access to the views of the activity_message_center layout: a rounded constraint
 * layout, a RecyclerView list, a spacer view and a vertical swipe-to-refresh container. Instances
 * are made by inflating the layout through an inflate overload or by binding an existing view
 * tree. The overloads without a component pass DataBindingUtil.getDefaultComponent() on, and the
 * others name R.layout.activity_message_center for ViewDataBinding. The fields are set once by the
 * protected constructor, which a concrete subclass calls.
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

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.VerticalSwipeRefreshLayout;
import com.lanbera.cutedogbot.widget.rclayout.RoundConstraintLayout;

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout blurView;

  @NonNull
  public final RecyclerView myRecyclerview;

  @NonNull
  public final View rightEmpty;

  /**
   * ActivityMessageCenterBindingImpl fills this from slot 0 of its bindings array, which makes
   * this refresh layout the root view of the layout.
   */
  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Assigns each view to its final field; the order of the view parameters decides which view ends
   * up in which field.
   */
  protected ActivityMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout blurView, RecyclerView myRecyclerview,
      View rightEmpty, VerticalSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.myRecyclerview = myRecyclerview;
    this.rightEmpty = rightEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root immediately or only takes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, null, false, component);
  }

  public static ActivityMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from activity_message_center, the layout id
    // passed to ViewDataBinding.bind.
    return (ActivityMessageCenterBinding)bind(component, view, R.layout.activity_message_center);
  }
}
