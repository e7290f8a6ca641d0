/*
 * Wraps the loona_change_guide_item4 layout and exposes a plain View and a text view from it as
 * final fields, set once by the constructor. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads cast the result of
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LoonaChangeGuideItem4Binding extends ViewDataBinding {
  @NonNull
  public final View cardTopBg;

  @NonNull
  public final AppCompatTextView cardTopTitle;

  /**
   * A subclass passes both views already resolved from the inflated layout, the plain View first
   * and then the text view.
   */
  protected LoonaChangeGuideItem4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View cardTopBg, AppCompatTextView cardTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTopBg = cardTopBg;
    this.cardTopTitle = cardTopTitle;
  }

  @NonNull
  public static LoonaChangeGuideItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoonaChangeGuideItem4Binding>inflateInternal(inflater, R.layout.loona_change_guide_item4, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaChangeGuideItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<LoonaChangeGuideItem4Binding>inflateInternal(inflater, R.layout.loona_change_guide_item4, null, false, component);
  }

  public static LoonaChangeGuideItem4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaChangeGuideItem4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view from loona_change_guide_item4; component may be null.
    return (LoonaChangeGuideItem4Binding)bind(component, view, R.layout.loona_change_guide_item4);
  }
}
