/*
 * Holds references to an RCImageView, an ImageView and a TextView from the item_theater layout. It
 * offers static factories that inflate that layout or bind an existing view tree. Overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the ones that take
 * it. Those pass R.layout.item_theater to ViewDataBinding, which returns the subclass registered
 * for that layout.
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
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemTheaterBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView itemRecordIv;

  @NonNull
  public final ImageView itemRecordSelect;

  @NonNull
  public final TextView itemRecordTv;

  /**
   * The three views arrive already cast and are fixed for this object's life; the int gives
   * ViewDataBinding the number of observed local fields.
   */
  protected ItemTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView itemRecordIv, ImageView itemRecordSelect, TextView itemRecordTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecordIv = itemRecordIv;
    this.itemRecordSelect = itemRecordSelect;
    this.itemRecordTv = itemRecordTv;
  }

  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with false borrows its layout parameters without adding the view to it; true
    // attaches the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterBinding>inflateInternal(inflater, R.layout.item_theater, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and the caller must add it to a container.
    return ViewDataBinding.<ItemTheaterBinding>inflateInternal(inflater, R.layout.item_theater, null, false, component);
  }

  public static ItemTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of an item_theater layout, because the cast depends on the
    // layout id given here.
    return (ItemTheaterBinding)bind(component, view, R.layout.item_theater);
  }
}
