/*
 * Holds typed references to the five views of the item_action2 layout: the root ConstraintLayout,
 * a text view, an RCImageView, an ImageView and a plain View. Callers reach these views through
 * the fields instead of looking them up. New instances come from inflate, which builds the layout,
 * or from bind, which wraps a view that already exists. Both paths go through a
 * DataBindingComponent, and DataBindingUtil's default component is used when none is given. A
 * concrete subclass locates the views and passes them to the protected constructor in the order of
 * its parameters.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

@SuppressWarnings("unchecked")
public abstract class ItemAction2Binding extends ViewDataBinding {
  /**
   * The root view of the layout is exposed here as a field, unlike in layouts whose root is kept
   * private.
   */
  @NonNull
  public final ConstraintLayout actionCl;

  @NonNull
  public final TextView itemRecordContent;

  @NonNull
  public final RCImageView itemRecordIv;

  @NonNull
  public final ImageView itemRecordSelect;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View itemRecordVw;

  /**
   * The subclass must pass the views in exactly this parameter order. An RCImageView passed where
   * itemRecordVw expects a View would still compile but would bind the wrong view.
   */
  protected ItemAction2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionCl, TextView itemRecordContent, RCImageView itemRecordIv,
      ImageView itemRecordSelect, View itemRecordVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCl = actionCl;
    this.itemRecordContent = itemRecordContent;
    this.itemRecordIv = itemRecordIv;
    this.itemRecordSelect = itemRecordSelect;
    this.itemRecordVw = itemRecordVw;
  }

  @NonNull
  public static ItemAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root immediately. With false, root only
    // contributes layout parameters.
    return ViewDataBinding.<ItemAction2Binding>inflateInternal(inflater, R.layout.item_action2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root attributes that need a parent are not resolved.
    return ViewDataBinding.<ItemAction2Binding>inflateInternal(inflater, R.layout.item_action2, null, false, component);
  }

  public static ItemAction2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAction2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view cast to ItemAction2Binding.
    return (ItemAction2Binding)bind(component, view, R.layout.item_action2);
  }
}
