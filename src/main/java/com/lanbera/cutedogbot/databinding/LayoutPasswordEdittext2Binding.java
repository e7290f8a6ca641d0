/*
 * Declares typed fields for the password ClickIconEditText and the visibility AppCompatImageView
 * of layout_password_edittext2, and offers static ways to get a binding for it. Each inflate or
 * bind overload without a component adds DataBindingUtil's default component and calls the
 * matching overload that takes one. That overload inflates the layout via inflateInternal or binds
 * an existing view through the static bind of ViewDataBinding.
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
import com.lanbera.cutedogbot.widget.text.ClickIconEditText;

public abstract class LayoutPasswordEdittext2Binding extends ViewDataBinding {
  @NonNull
  public final ClickIconEditText passwordEt;

  @NonNull
  public final AppCompatImageView passwordVisible;

  /**
   * The concrete subclass supplies both views after mapping the inflated hierarchy. Both fields
   * are assigned only here.
   */
  protected LayoutPasswordEdittext2Binding(Object _bindingComponent, View _root, int _localFieldCount, ClickIconEditText passwordEt, AppCompatImageView passwordVisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEt = passwordEt;
    this.passwordVisible = passwordVisible;
  }

  @NonNull
  public static LayoutPasswordEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding keeps the inflation logic in one place: this overload only adds the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPasswordEdittext2Binding>inflateInternal(inflater, R.layout.layout_password_edittext2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPasswordEdittext2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the inflated root detached from any
    // container.
    return ViewDataBinding.<LayoutPasswordEdittext2Binding>inflateInternal(inflater, R.layout.layout_password_edittext2, null, false, component);
  }

  public static LayoutPasswordEdittext2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPasswordEdittext2Binding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view inflated from layout_password_edittext2 and casts it to this
    // type.
    return (LayoutPasswordEdittext2Binding)bind(component, view, R.layout.layout_password_edittext2);
  }
}
