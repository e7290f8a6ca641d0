/*
 * Holds typed references to the two views of the activity_solution layout: an AppCompatImageView
 * and an AppCompatTextView, both set once in the constructor. The inflate overloads build the
 * layout's tree, and the bind overloads wrap one that already exists. The forms without a
 * component add DataBindingUtil's default component and delegate to the deprecated forms, which
 * call ViewDataBinding with R.layout.activity_solution.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivitySolutionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivContentPic;

  @NonNull
  public final AppCompatTextView usingHelpContent;

  /**
   * The argument order, image view then text view, matches slots 1 and 2 in the subclass.
   */
  protected ActivitySolutionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivContentPic, AppCompatTextView usingHelpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContentPic = ivContentPic;
    this.usingHelpContent = usingHelpContent;
  }

  /**
   * root, when given, supplies layout params, and attachToRoot controls whether the new tree is
   * added under it.
   */
  @NonNull
  public static ActivitySolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id has to be activity_solution for the result to be castable to this type.
    return ViewDataBinding.<ActivitySolutionBinding>inflateInternal(inflater, R.layout.activity_solution, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySolutionBinding>inflateInternal(inflater, R.layout.activity_solution, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_solution, using the default component.
   */
  public static ActivitySolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySolutionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySolutionBinding)bind(component, view, R.layout.activity_solution);
  }
}
