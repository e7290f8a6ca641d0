/*
 * Holds typed references to five views of the ai_adapter_item4 layout, among them a FlowLayout, a
 * text view and a ConstraintLayout. It creates instances by inflating that layout or by binding an
 * existing view of it. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal or bind with R.layout.ai_adapter_item4.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.FlowLayout;

public abstract class AiAdapterItem4Binding extends ViewDataBinding {
  @NonNull
  public final View flowBg;

  @NonNull
  public final FlowLayout itemFlow;

  @NonNull
  public final AppCompatTextView itemMore;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rootBg;

  protected AiAdapterItem4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View flowBg, FlowLayout itemFlow, AppCompatTextView itemMore, View line,
      ConstraintLayout rootBg) {
    // The super call must come first in Java. It registers the component, root and local field
    // count with ViewDataBinding, and only then are the five final fields stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowBg = flowBg;
    this.itemFlow = itemFlow;
    this.itemMore = itemMore;
    this.line = line;
    this.rootBg = rootBg;
  }

  @NonNull
  public static AiAdapterItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiAdapterItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters for the inflated view.
    return ViewDataBinding.<AiAdapterItem4Binding>inflateInternal(inflater, R.layout.ai_adapter_item4, root, attachToRoot, component);
  }

  @NonNull
  public static AiAdapterItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiAdapterItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiAdapterItem4Binding>inflateInternal(inflater, R.layout.ai_adapter_item4, null, false, component);
  }

  public static AiAdapterItem4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiAdapterItem4Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding that bind returns for R.layout.ai_adapter_item4 to this
    // type.
    return (AiAdapterItem4Binding)bind(component, view, R.layout.ai_adapter_item4);
  }
}
