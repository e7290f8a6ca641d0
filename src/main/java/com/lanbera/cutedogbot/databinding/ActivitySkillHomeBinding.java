/*
 * Holds a typed reference to the one WebView in the activity_skill_home layout, set once in the
 * constructor. The inflate overloads create the layout's tree and the bind overloads wrap an
 * existing one. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated forms, which call ViewDataBinding with R.layout.activity_skill_home.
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

public abstract class ActivitySkillHomeBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The subclass passes the view from its array slot 1 here, after the base fields are
   * initialized.
   */
  protected ActivitySkillHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the tree is also
   * added to it.
   */
  @NonNull
  public static ActivitySkillHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkillHomeBinding>inflateInternal(inflater, R.layout.activity_skill_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkillHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkillHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySkillHomeBinding>inflateInternal(inflater, R.layout.activity_skill_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_skill_home and casts the base result to this type.
   */
  public static ActivitySkillHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkillHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySkillHomeBinding)bind(component, view, R.layout.activity_skill_home);
  }
}
