/*
 * Holds typed references to the two views of the ai_adapter_item2 layout, a BoldTextView and a
 * plain View. It creates instances either by inflating that layout or by binding a view already
 * inflated from it. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to the overload that takes one. Every creation path therefore ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ai_adapter_item2.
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

public abstract class AiAdapterItem2Binding extends ViewDataBinding {
  @NonNull
  public final BoldTextView appsTitle;

  @NonNull
  public final View roundLine;

  /**
   * The fields are set only here, after the component, root and local field count have been handed
   * to ViewDataBinding.
   */
  protected AiAdapterItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView appsTitle, View roundLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsTitle = appsTitle;
    this.roundLine = roundLine;
  }

  @NonNull
  public static AiAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiAdapterItem2Binding>inflateInternal(inflater, R.layout.ai_adapter_item2, root, attachToRoot, component);
  }

  @NonNull
  public static AiAdapterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<AiAdapterItem2Binding>inflateInternal(inflater, R.layout.ai_adapter_item2, null, false, component);
  }

  public static AiAdapterItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiAdapterItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AiAdapterItem2Binding)bind(component, view, R.layout.ai_adapter_item2);
  }
}
