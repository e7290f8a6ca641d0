/*
 * Wraps the loona_timbre_item layout and exposes an image view and a text view from it as final
 * fields, set by the protected constructor. Inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads cast the result of
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LoonaTimbreItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * A subclass supplies both views already resolved from the inflated layout, the image view
   * first.
   */
  protected LoonaTimbreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static LoonaTimbreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches only if root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaTimbreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoonaTimbreItemBinding>inflateInternal(inflater, R.layout.loona_timbre_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaTimbreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaTimbreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent, so the caller must add the root to a view group
    // itself.
    return ViewDataBinding.<LoonaTimbreItemBinding>inflateInternal(inflater, R.layout.loona_timbre_item, null, false, component);
  }

  public static LoonaTimbreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaTimbreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from loona_timbre_item.
    return (LoonaTimbreItemBinding)bind(component, view, R.layout.loona_timbre_item);
  }
}
