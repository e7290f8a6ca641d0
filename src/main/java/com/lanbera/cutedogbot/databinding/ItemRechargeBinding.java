/*
 * Exposes the image, text and background views of the item_recharge layout through typed final
 * fields. Static factories either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding, which builds the concrete binding and passes the found
 * views to the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ItemRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final View vwBg;

  /**
   * Stores the three views once; they stay the same objects for the binding's life, and
   * _localFieldCount goes to the parent unchanged.
   */
  protected ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecharge, TextView tvRecharge, View vwBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecharge = ivRecharge;
    this.tvRecharge = tvRecharge;
    this.vwBg = vwBg;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only lends layout params and the
   * view is not added to it.
   */
  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates R.layout.item_recharge with an explicit component, which may be
   * null.
   */
  @NonNull
  @Deprecated
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBinding>inflateInternal(inflater, R.layout.item_recharge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBinding>inflateInternal(inflater, R.layout.item_recharge, null, false, component);
  }

  /**
   * Wraps an existing view of item_recharge using the default component.
   */
  public static ItemRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the parent resolves the binding for the layout id, and the result is cast
   * here.
   */
  @Deprecated
  public static ItemRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRechargeBinding)bind(component, view, R.layout.item_recharge);
  }
}
