/*
 * Holds typed references to three views of the apps_adapter_item2 layout: a BoldTextView and two
 * plain Views. It creates instances by inflating that layout or by binding an existing view of it.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the overloads that take one. Those overloads reach ViewDataBinding.inflateInternal
 * or bind with R.layout.apps_adapter_item2.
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
import com.lanbera.cutedogbot.widget.BoldTextView;

public abstract class AppsAdapterItem2Binding extends ViewDataBinding {
  @NonNull
  public final BoldTextView appsTitle;

  @NonNull
  public final View line;

  @NonNull
  public final View roundLine;

  protected AppsAdapterItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView appsTitle, View line, View roundLine) {
    // ViewDataBinding receives the component, root and local field count before the three final
    // view fields are assigned, and the fields stay fixed afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.appsTitle = appsTitle;
    this.line = line;
    this.roundLine = roundLine;
  }

  @NonNull
  public static AppsAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root. Otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<AppsAdapterItem2Binding>inflateInternal(inflater, R.layout.apps_adapter_item2, root, attachToRoot, component);
  }

  @NonNull
  public static AppsAdapterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<AppsAdapterItem2Binding>inflateInternal(inflater, R.layout.apps_adapter_item2, null, false, component);
  }

  public static AppsAdapterItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsAdapterItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AppsAdapterItem2Binding)bind(component, view, R.layout.apps_adapter_item2);
  }
}
