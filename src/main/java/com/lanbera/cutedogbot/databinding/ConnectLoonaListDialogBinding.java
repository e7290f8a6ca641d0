/*
 * Typed holder for the views of the connect_loona_list_dialog layout: a background
 * ConstraintLayout, a content background view, a close image, a RecyclerView and a title text,
 * each stored once by the constructor. Every inflate and bind overload ends in a ViewDataBinding
 * call keyed by R.layout.connect_loona_list_dialog. The overloads without a component first fetch
 * DataBindingUtil's default one and forward it. The class is abstract with a protected
 * constructor, so callers obtain instances only through these factories and a subclass supplies
 * the views.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class ConnectLoonaListDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final View clContentBg;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The superclass first records the component, root and count of observed local fields; the view
   * arguments are then stored exactly as passed.
   */
  protected ConnectLoonaListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, View clContentBg, AppCompatImageView closeIv,
      RecyclerView recyclerview, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.closeIv = closeIv;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ConnectLoonaListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectLoonaListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only supplies layout parameters; when it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<ConnectLoonaListDialogBinding>inflateInternal(inflater, R.layout.connect_loona_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectLoonaListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectLoonaListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // view hierarchy itself.
    return ViewDataBinding.<ConnectLoonaListDialogBinding>inflateInternal(inflater, R.layout.connect_loona_list_dialog, null, false, component);
  }

  @NonNull
  public static ConnectLoonaListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectLoonaListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, hence the cast; view is expected to be
    // the root of an inflated connect_loona_list_dialog layout.
    return (ConnectLoonaListDialogBinding)bind(component, view, R.layout.connect_loona_list_dialog);
  }
}
