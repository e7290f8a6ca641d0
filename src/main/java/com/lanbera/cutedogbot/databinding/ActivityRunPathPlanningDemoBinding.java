/*
 * Declares three public AppCompatTextView handles, delet, start and stop, for the
 * activity_run_path_planning_demo layout, plus static inflate and bind entry points. Each short
 * overload fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * that takes a component, which does the work with R.layout.activity_run_path_planning_demo.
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

import com.lanbera.cutedogbot.R;

public abstract class ActivityRunPathPlanningDemoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView delet;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppCompatTextView stop;

  /**
   * The three views must be passed as delet, start and stop, the order in which
   * ActivityRunPathPlanningDemoBindingImpl casts slots 1 to 3.
   */
  protected ActivityRunPathPlanningDemoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView delet, AppCompatTextView start, AppCompatTextView stop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delet = delet;
    this.start = start;
    this.stop = stop;
  }

  @NonNull
  public static ActivityRunPathPlanningDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added under root, and either way the binding for
    // the layout root is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunPathPlanningDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRunPathPlanningDemoBinding>inflateInternal(inflater, R.layout.activity_run_path_planning_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunPathPlanningDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunPathPlanningDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRunPathPlanningDemoBinding>inflateInternal(inflater, R.layout.activity_run_path_planning_demo, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static ActivityRunPathPlanningDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunPathPlanningDemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRunPathPlanningDemoBinding)bind(component, view, R.layout.activity_run_path_planning_demo);
  }
}
