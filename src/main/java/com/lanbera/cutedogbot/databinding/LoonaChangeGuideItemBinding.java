/*
 * Wraps the loona_change_guide_item layout and exposes its referenced child views as final fields,
 * including one of the app's CircularProgressBar widgets. A subclass resolves these views from the
 * inflated layout and hands them to the protected constructor in its parameter order. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload casts the result of ViewDataBinding.bind. Overloads without a component argument use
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
import com.lanbera.cutedogbot.widget.CircularProgressBar;

public abstract class LoonaChangeGuideItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final View line;

  /**
   * This is a custom widget from the app's own widget package, so its progress API is defined
   * there rather than by the platform.
   */
  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final AppCompatImageView progressSuccess;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters follow the field order done, line, progress, progressSuccess, title. done and title
   * share a type, so swapping them would compile but wire the wrong view.
   */
  protected LoonaChangeGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView done, View line, CircularProgressBar progress,
      AppCompatImageView progressSuccess, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.line = line;
    this.progress = progress;
    this.progressSuccess = progressSuccess;
    this.title = title;
  }

  @NonNull
  public static LoonaChangeGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoonaChangeGuideItemBinding>inflateInternal(inflater, R.layout.loona_change_guide_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaChangeGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoonaChangeGuideItemBinding>inflateInternal(inflater, R.layout.loona_change_guide_item, null, false, component);
  }

  public static LoonaChangeGuideItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaChangeGuideItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoonaChangeGuideItemBinding)bind(component, view, R.layout.loona_change_guide_item);
  }
}
