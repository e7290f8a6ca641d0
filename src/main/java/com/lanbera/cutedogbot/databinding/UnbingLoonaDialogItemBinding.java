/*
 * Exposes three views of the unbing_loona_dialog_item layout, two TextViews and an ImageView, as
 * typed public fields. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already holds it. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent(). A subclass finds the views and
 * passes them to the protected constructor.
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

public abstract class UnbingLoonaDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final ImageView topDrawable;

  /**
   * Views arrive in field order. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected UnbingLoonaDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, TextView contentTv1, ImageView topDrawable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.contentTv1 = contentTv1;
    this.topDrawable = topDrawable;
  }

  @NonNull
  public static UnbingLoonaDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnbingLoonaDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.unbing_loona_dialog_item, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<UnbingLoonaDialogItemBinding>inflateInternal(inflater, R.layout.unbing_loona_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static UnbingLoonaDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnbingLoonaDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached for the caller to
    // place.
    return ViewDataBinding.<UnbingLoonaDialogItemBinding>inflateInternal(inflater, R.layout.unbing_loona_dialog_item, null, false, component);
  }

  public static UnbingLoonaDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnbingLoonaDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against this layout id and casts the result to this type.
    return (UnbingLoonaDialogItemBinding)bind(component, view, R.layout.unbing_loona_dialog_item);
  }
}
