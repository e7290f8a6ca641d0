/*
 * Exposes the six views of fragment_comment as final fields, including the root ConstraintLayout.
 * It also provides static factories that inflate the layout or bind to an existing tree, each
 * passing R.layout.fragment_comment to ViewDataBinding. FragmentCommentBindingImpl fills the
 * fields through the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class FragmentCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final AppCompatTextView commentEdit;

  @NonNull
  public final RecyclerView commentRecyclerView;

  /**
   * This field is the layout's root; the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Despite its name, this is not the root. It is the view with id root_view, held in slot 4 in
   * the subclass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each view is stored once, after the base class is given the component, the root and the
   * observed-field count.
   */
  protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView commentCount, AppCompatTextView commentEdit, RecyclerView commentRecyclerView, ConstraintLayout constraintLayout, ConstraintLayout rootView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.commentEdit = commentEdit;
    this.commentRecyclerView = commentRecyclerView;
    this.constraintLayout = constraintLayout;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root supplies only layout parameters; true adds the tree
    // to root.
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, null, false, component);
  }

  public static FragmentCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already on the view if there is one; otherwise binds the view as
    // fragment_comment.
    return (FragmentCommentBinding)bind(component, view, R.layout.fragment_comment);
  }
}
