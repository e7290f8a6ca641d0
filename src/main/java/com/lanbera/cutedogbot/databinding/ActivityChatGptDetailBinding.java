/*
 * Gives typed access to the four views of the activity_chat_gpt_detail layout and creates or
 * attaches the binding for it. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already inflated view with bind. Every path ends in ViewDataBinding keyed
 * on R.layout.activity_chat_gpt_detail, and the library then returns the concrete subclass that
 * fills the view fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class ActivityChatGptDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCommentLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final View titleBar;

  /**
   * Receives views already located in the inflated tree. The super call records the binding
   * component, the root and the number of observed fields before the views are stored.
   */
  protected ActivityChatGptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCommentLayout, RecyclerView recyclerview, SwipeRefreshLayout swiperefreshlayout,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCommentLayout = flCommentLayout;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChatGptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's process-wide default component, which stays null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the layout's top element.
    return ViewDataBinding.<ActivityChatGptDetailBinding>inflateInternal(inflater, R.layout.activity_chat_gpt_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is neither attached nor sized by a container's
    // layout parameters.
    return ViewDataBinding.<ActivityChatGptDetailBinding>inflateInternal(inflater, R.layout.activity_chat_gpt_detail, null, false, component);
  }

  public static ActivityChatGptDetailBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatGptDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from activity_chat_gpt_detail.
    return (ActivityChatGptDetailBinding)bind(component, view, R.layout.activity_chat_gpt_detail);
  }
}
