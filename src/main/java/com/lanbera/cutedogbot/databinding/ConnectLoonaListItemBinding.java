/*
 * Typed holder for the connect_loona_list_item layout, exposing three text views and one image
 * view as final fields. It follows the same pattern as the dialog binding: a protected
 * constructor, inflate overloads keyed by R.layout.connect_loona_list_item, and bind overloads
 * that cast the ViewDataBinding result. The overloads without a component fetch DataBindingUtil's
 * default one and forward it, so every path reaches inflateInternal or bind with the same layout
 * id.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ConnectLoonaListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hitText;

  @NonNull
  public final AppCompatTextView loonaConnect;

  @NonNull
  public final AppCompatImageView loonaImage;

  @NonNull
  public final AppCompatTextView loonaName;

  /**
   * The superclass records the component, root and observed-field count before the four views are
   * stored as passed.
   */
  protected ConnectLoonaListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView hitText, AppCompatTextView loonaConnect, AppCompatImageView loonaImage,
      AppCompatTextView loonaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hitText = hitText;
    this.loonaConnect = loonaConnect;
    this.loonaImage = loonaImage;
    this.loonaName = loonaName;
  }

  @NonNull
  public static ConnectLoonaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectLoonaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters; when it is true, the row is
    // also added to root.
    return ViewDataBinding.<ConnectLoonaListItemBinding>inflateInternal(inflater, R.layout.connect_loona_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectLoonaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectLoonaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the layout gets no layout parameters from any
    // parent.
    return ViewDataBinding.<ConnectLoonaListItemBinding>inflateInternal(inflater, R.layout.connect_loona_list_item, null, false, component);
  }

  @NonNull
  public static ConnectLoonaListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectLoonaListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the plain ViewDataBinding returned by the superclass; view should be the root of an
    // inflated connect_loona_list_item layout.
    return (ConnectLoonaListItemBinding)bind(component, view, R.layout.connect_loona_list_item);
  }
}
