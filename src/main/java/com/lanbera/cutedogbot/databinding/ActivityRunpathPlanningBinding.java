/*
 * Declares handles for three views of the activity_runpath_planning layout: a FrameLayout, a
 * SurfaceViewRenderer from org.webrtc and an AppCompatImageView. The protected constructor stores
 * them in public final fields. The static inflate and bind overloads create or wrap the layout's
 * view tree, and the short forms pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms that take a component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import org.webrtc.SurfaceViewRenderer;

public abstract class ActivityRunpathPlanningBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framLayout;

  /**
   * It is typed as org.webrtc.SurfaceViewRenderer, so the view at this id in the layout has to be
   * that class or a subclass of it.
   */
  @NonNull
  public final SurfaceViewRenderer remoteView;

  @NonNull
  public final AppCompatImageView titleBack;

  protected ActivityRunpathPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout framLayout, SurfaceViewRenderer remoteView, AppCompatImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framLayout = framLayout;
    this.remoteView = remoteView;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityRunpathPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunpathPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_runpath_planning and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityRunpathPlanningBinding>inflateInternal(inflater, R.layout.activity_runpath_planning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunpathPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunpathPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree stays detached until the caller adds it.
    return ViewDataBinding.<ActivityRunpathPlanningBinding>inflateInternal(inflater, R.layout.activity_runpath_planning, null, false, component);
  }

  public static ActivityRunpathPlanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunpathPlanningBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view against the activity_runpath_planning layout id.
    return (ActivityRunpathPlanningBinding)bind(component, view, R.layout.activity_runpath_planning);
  }
}
