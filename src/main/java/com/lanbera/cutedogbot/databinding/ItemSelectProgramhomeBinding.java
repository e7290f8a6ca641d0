/*
 * Gives typed access to the six views of the item_select_programhome layout: a background view, an
 * RCImageView, an image button, two AppCompat text views and the ConstraintLayout root container.
 * Static factories inflate the layout or bind a view already inflated from it, and both routes go
 * through ViewDataBinding. ViewDataBinding creates the concrete subclass, which finds the views
 * and passes them to the protected constructor. The views are stored in final fields and stay
 * fixed for the binding's life.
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

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemSelectProgramhomeBinding extends ViewDataBinding {
  @NonNull
  public final View itemProgramBg;

  @NonNull
  public final RCImageView itemProgramIv;

  @NonNull
  public final AppCompatImageView itemProgramMore;

  @NonNull
  public final AppCompatTextView itemProgramTagIv;

  @NonNull
  public final AppCompatTextView itemProgramTv;

  @NonNull
  public final ConstraintLayout programCl;

  /**
   * Only stores the views it is given; finding and casting them happens in the concrete subclass
   * before this runs.
   */
  protected ItemSelectProgramhomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemProgramBg, RCImageView itemProgramIv,
      AppCompatImageView itemProgramMore, AppCompatTextView itemProgramTagIv,
      AppCompatTextView itemProgramTv, ConstraintLayout programCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProgramBg = itemProgramBg;
    this.itemProgramIv = itemProgramIv;
    this.itemProgramMore = itemProgramMore;
    this.itemProgramTagIv = itemProgramTagIv;
    this.itemProgramTv = itemProgramTv;
    this.programCl = programCl;
  }

  /**
   * Uses the default component, which is null unless the app has set one; with attachToRoot false,
   * root only supplies layout params.
   */
  @NonNull
  public static ItemSelectProgramhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates R.layout.item_select_programhome with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ItemSelectProgramhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectProgramhomeBinding>inflateInternal(inflater, R.layout.item_select_programhome, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller is responsible for attaching the returned root.
   */
  @NonNull
  public static ItemSelectProgramhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectProgramhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectProgramhomeBinding>inflateInternal(inflater, R.layout.item_select_programhome, null, false, component);
  }

  /**
   * Binds a view already inflated from item_select_programhome.
   */
  public static ItemSelectProgramhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the parent looks up the binding by layout id, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ItemSelectProgramhomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectProgramhomeBinding)bind(component, view, R.layout.item_select_programhome);
  }
}
