/*
 * Declares the binding for activity_face_home, which exposes its FrameLayout as a public field,
 * and offers static factories that either inflate that layout or bind an existing view. Each short
 * overload fills in DataBindingUtil's default component and forwards to a longer one. The longer
 * overloads call ViewDataBinding's inflateInternal or bind with R.layout.activity_face_home.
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

import com.lanbera.cutedogbot.R;

public abstract class ActivityFaceHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framLayout;

  protected ActivityFaceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout framLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framLayout = framLayout;
  }

  @NonNull
  public static ActivityFaceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFaceHomeBinding>inflateInternal(inflater, R.layout.activity_face_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is left detached.
    return ViewDataBinding.<ActivityFaceHomeBinding>inflateInternal(inflater, R.layout.activity_face_home, null, false, component);
  }

  public static ActivityFaceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_face_home, which is the layout id
    // given to bind for the lookup.
    return (ActivityFaceHomeBinding)bind(component, view, R.layout.activity_face_home);
  }
}
