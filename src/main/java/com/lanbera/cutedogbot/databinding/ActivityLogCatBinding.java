/*
 * Holds the single RecyclerView of the activity_log_cat layout, plus static factories that inflate
 * that layout or bind to an existing root. Each overload without a component argument supplies
 * DataBindingUtil's default component and defers to ViewDataBinding, which constructs the concrete
 * subclass.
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

public abstract class ActivityLogCatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass calls this with the view it located by id, and the reference stays fixed once
   * set.
   */
  protected ActivityLogCatBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityLogCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogCatBinding>inflateInternal(inflater, R.layout.activity_log_cat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return ViewDataBinding.<ActivityLogCatBinding>inflateInternal(inflater, R.layout.activity_log_cat, null, false, component);
  }

  public static ActivityLogCatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogCatBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_log_cat inflation; the layout id here selects the
    // subclass the cast expects.
    return (ActivityLogCatBinding)bind(component, view, R.layout.activity_log_cat);
  }
}
