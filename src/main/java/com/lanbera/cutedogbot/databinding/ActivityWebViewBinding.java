/*
 * Abstract holder for the web view layout, exposing its ProgressBar, title bar and WebView as
 * final fields that the subclass constructor sets once. Callers reach it through static factories:
 * inflate creates the activity_web_view hierarchy, optionally under a parent, and bind wraps one
 * that already exists. The undeprecated overloads only add DataBindingUtil's default component
 * before delegating.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so callers must cast it to reach any richer type it has in the
   * layout.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final WebView webView;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, View titleBar, WebView webView) {
    // The views arrive already located; the constructor only stores them, so each field stays
    // fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding class the library creates and returns.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must add the returned root to a parent.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
