/*
 * Holds direct references to the two views of the about-us layout, a WebView and a title view, and
 * offers the usual ways to create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_about_us and fills in DataBindingUtil's
 * default component when none is given. bind attaches to a view of that layout that is already
 * inflated. The class is abstract, so a concrete subclass supplies the view references through the
 * protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final WebView aboutWebView;

  @NonNull
  public final View titleBase;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView aboutWebView, View titleBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutWebView = aboutWebView;
    this.titleBase = titleBase;
  }

  /**
   * Inflates without a parent, the same as the four-argument form with a null root and
   * attachToRoot set to false.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * The view must be the root of an activity_about_us layout; the result is cast to this type.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
