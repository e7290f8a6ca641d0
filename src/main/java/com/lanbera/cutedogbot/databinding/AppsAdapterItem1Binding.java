/*
 * Holds a typed reference to the single BoldTextView of the apps_adapter_item1 layout. It creates
 * instances by inflating that layout or by binding an existing view of it. Overloads without a
 * component argument pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads call ViewDataBinding.inflateInternal or bind with R.layout.apps_adapter_item1.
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

public abstract class AppsAdapterItem1Binding extends ViewDataBinding {
  @NonNull
  public final BoldTextView appsTitle;

  protected AppsAdapterItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView appsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsTitle = appsTitle;
  }

  @NonNull
  public static AppsAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default component and leaves root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppsAdapterItem1Binding>inflateInternal(inflater, R.layout.apps_adapter_item1, root, attachToRoot, component);
  }

  @NonNull
  public static AppsAdapterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, so the caller
    // adds it to a ViewGroup itself.
    return ViewDataBinding.<AppsAdapterItem1Binding>inflateInternal(inflater, R.layout.apps_adapter_item1, null, false, component);
  }

  public static AppsAdapterItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsAdapterItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from apps_adapter_item1 and casts the generic result to
    // this type.
    return (AppsAdapterItem1Binding)bind(component, view, R.layout.apps_adapter_item1);
  }
}
