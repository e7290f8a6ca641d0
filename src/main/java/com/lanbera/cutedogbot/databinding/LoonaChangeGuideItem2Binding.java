/*
 * Wraps the loona_change_guide_item2 layout so callers get its root view and a typed handle to its
 * single image view without looking it up by id. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload casts the result of
 * ViewDataBinding.bind for a view that is already inflated. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class LoonaChangeGuideItem2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView zhedie;

  /**
   * Receives the image view already resolved from the inflated layout; because the class is
   * abstract, only a subclass can call this.
   */
  protected LoonaChangeGuideItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView zhedie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zhedie = zhedie;
  }

  @NonNull
  public static LoonaChangeGuideItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoonaChangeGuideItem2Binding>inflateInternal(inflater, R.layout.loona_change_guide_item2, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaChangeGuideItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the new root is returned detached from
    // any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoonaChangeGuideItem2Binding>inflateInternal(inflater, R.layout.loona_change_guide_item2, null, false, component);
  }

  public static LoonaChangeGuideItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaChangeGuideItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from loona_change_guide_item2.
    return (LoonaChangeGuideItem2Binding)bind(component, view, R.layout.loona_change_guide_item2);
  }
}
