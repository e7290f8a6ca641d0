/*
 * Declares the program selection screen's binding, made of a RecyclerView and a SwipeRefreshLayout
 * exposed as final fields, plus factories that create it. Each factory without a component
 * argument takes DataBindingUtil.getDefaultComponent() and passes it to the component-taking
 * variant. That variant inflates R.layout.activity_select_program with inflateInternal, or binds a
 * view inflated earlier. A subclass finds the views and gives them to the protected constructor.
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

public abstract class ActivitySelectProgramBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView programRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes _localFieldCount as the number of observable slots it watches. The views
   * are stored without checks.
   */
  protected ActivitySelectProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView programRecyclerview, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programRecyclerview = programRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivitySelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params. attachToRoot decides whether the view is also added
    // to it.
    return ViewDataBinding.<ActivitySelectProgramBinding>inflateInternal(inflater, R.layout.activity_select_program, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout params are not set from a container.
    return ViewDataBinding.<ActivitySelectProgramBinding>inflateInternal(inflater, R.layout.activity_select_program, null, false, component);
  }

  public static ActivitySelectProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of activity_select_program and casts the result to this binding type.
    return (ActivitySelectProgramBinding)bind(component, view, R.layout.activity_select_program);
  }
}
