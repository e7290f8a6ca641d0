/*
 * Holds typed references to the two views of the auto_recharge_switch_item layout, a BoldTextView
 * and a SwitchCompat. Instances are created either by inflating that layout or by binding a view
 * that was already inflated from it. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand the work
 * to ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.BoldTextView;

/**
 * Abstract, so callers get instances only through the static inflate and bind methods, which
 * obtain the concrete object from ViewDataBinding.
 */
public abstract class AutoRechargeSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView autoRechargeLowHit;

  @NonNull
  public final SwitchCompat autoRechargeLowSwitch;

  /**
   * Both view fields are final, so each reference is fixed once here; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected AutoRechargeSwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView autoRechargeLowHit, SwitchCompat autoRechargeLowSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRechargeLowHit = autoRechargeLowHit;
    this.autoRechargeLowSwitch = autoRechargeLowSwitch;
  }

  @NonNull
  public static AutoRechargeSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call, so a component set later through
    // DataBindingUtil still reaches new bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRechargeSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.<AutoRechargeSwitchItemBinding>inflateInternal(inflater, R.layout.auto_recharge_switch_item, root, attachToRoot, component);
  }

  @NonNull
  public static AutoRechargeSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRechargeSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and no layout
    // parameters taken from one.
    return ViewDataBinding.<AutoRechargeSwitchItemBinding>inflateInternal(inflater, R.layout.auto_recharge_switch_item, null, false, component);
  }

  public static AutoRechargeSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoRechargeSwitchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout's id and casts the result to this type.
    return (AutoRechargeSwitchItemBinding)bind(component, view, R.layout.auto_recharge_switch_item);
  }
}
