/*
 * Gives the guide_animation layout a binding type with no view fields of its own, along with the
 * static inflate and bind factories. Every inflate path ends in ViewDataBinding.inflateInternal
 * with R.layout.guide_animation, and every bind path ends in the library's bind with the same id.
 * The overloads that take no component default it to DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class GuideAnimationBinding extends ViewDataBinding {
  /**
   * Only the root is tracked, so callers reach child views through getRoot() rather than through
   * fields.
   */
  protected GuideAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<GuideAnimationBinding>inflateInternal(inflater, R.layout.guide_animation, root, attachToRoot, component);
  }

  @NonNull
  public static GuideAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<GuideAnimationBinding>inflateInternal(inflater, R.layout.guide_animation, null, false, component);
  }

  public static GuideAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only if view is the root of a guide_animation layout, since the library builds the
    // binding from that layout id.
    return (GuideAnimationBinding)bind(component, view, R.layout.guide_animation);
  }
}
