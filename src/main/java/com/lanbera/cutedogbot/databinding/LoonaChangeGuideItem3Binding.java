/*
 * Inflates or binds the loona_change_guide_item3 layout and exposes no child views, only what
 * ViewDataBinding itself provides, such as the root. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LoonaChangeGuideItem3Binding extends ViewDataBinding {
  /**
   * Holds no view fields, so it only forwards the component, root and local field count to
   * ViewDataBinding.
   */
  protected LoonaChangeGuideItem3Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoonaChangeGuideItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null, and then nothing is
    // attached.
    return ViewDataBinding.<LoonaChangeGuideItem3Binding>inflateInternal(inflater, R.layout.loona_change_guide_item3, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaChangeGuideItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoonaChangeGuideItem3Binding>inflateInternal(inflater, R.layout.loona_change_guide_item3, null, false, component);
  }

  public static LoonaChangeGuideItem3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaChangeGuideItem3Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from loona_change_guide_item3 and casts it
    // to this type.
    return (LoonaChangeGuideItem3Binding)bind(component, view, R.layout.loona_change_guide_item3);
  }
}
