/*
 * Declares the search service screen's binding. Its fields are a FlowLayout, a constraint Group, a
 * delete image, and the nested binding of the included titlebar_search_services layout. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the component
 * forms. Those inflate R.layout.activity_search_service with inflateInternal, or attach to an
 * existing root with bind. The subclass must supply all four members to the protected constructor,
 * since none of them is nullable.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.FlowLayout;

public abstract class ActivitySearchServiceBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flSearchHsy;

  @NonNull
  public final Group gpSearch;

  @NonNull
  public final AppCompatImageView ivSearchHsyDelete;

  /**
   * titleBar is a whole binding for an included layout, not a view. The title bar's own views are
   * reached through its fields.
   */
  @NonNull
  public final TitlebarSearchServicesBinding titleBar;

  /**
   * The subclass passes 1 as _localFieldCount because it observes the included title bar binding.
   */
  protected ActivitySearchServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout flSearchHsy, Group gpSearch, AppCompatImageView ivSearchHsyDelete, TitlebarSearchServicesBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSearchHsy = flSearchHsy;
    this.gpSearch = gpSearch;
    this.ivSearchHsyDelete = ivSearchHsyDelete;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySearchServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new view to root right away.
    return ViewDataBinding.<ActivitySearchServiceBinding>inflateInternal(inflater, R.layout.activity_search_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the caller must set layout params when adding the view.
    return ViewDataBinding.<ActivitySearchServiceBinding>inflateInternal(inflater, R.layout.activity_search_service, null, false, component);
  }

  public static ActivitySearchServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view that is the root of activity_search_service fits this cast.
    return (ActivitySearchServiceBinding)bind(component, view, R.layout.activity_search_service);
  }
}
