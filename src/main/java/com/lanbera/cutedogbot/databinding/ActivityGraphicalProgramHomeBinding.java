/*
 * Gives typed access to activity_graphical_program_home: a RecyclerView, a SwipeRefreshLayout, a
 * plain View and two nested bindings for included layouts. The protected constructor stores each
 * of them once in a public final field. The inflate and bind overloads fill in the default
 * component where none is given, and pass R.layout.activity_graphical_program_home to
 * ViewDataBinding.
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

public abstract class ActivityGraphicalProgramHomeBinding extends ViewDataBinding {
  /**
   * A binding, not a view. The included layout's views are reached through its own fields, and its
   * root view through getRoot().
   */
  @NonNull
  public final ProgramCreateBinding programCreate;

  @NonNull
  public final RecyclerView programRecyclerview;

  /**
   * Likewise a nested binding; the progress include's views are reached through this object's
   * fields.
   */
  @NonNull
  public final ProgramProgressBinding progressLayout;

  /**
   * Its refresh indicator stays shown until setRefreshing(false) is called on it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View titleBar;

  /**
   * Parameters follow the field declaration order; a mismatch between the two binding types or the
   * two views fails to compile only where their types differ.
   */
  protected ActivityGraphicalProgramHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgramCreateBinding programCreate, RecyclerView programRecyclerview,
      ProgramProgressBinding progressLayout, SwipeRefreshLayout swipeRefreshLayout, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programCreate = programCreate;
    this.programRecyclerview = programRecyclerview;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityGraphicalProgramHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGraphicalProgramHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityGraphicalProgramHomeBinding>inflateInternal(inflater, R.layout.activity_graphical_program_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGraphicalProgramHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGraphicalProgramHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGraphicalProgramHomeBinding>inflateInternal(inflater, R.layout.activity_graphical_program_home, null, false, component);
  }

  public static ActivityGraphicalProgramHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGraphicalProgramHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding builds for the view, and the result is
    // cast to this class.
    return (ActivityGraphicalProgramHomeBinding)bind(component, view, R.layout.activity_graphical_program_home);
  }
}
