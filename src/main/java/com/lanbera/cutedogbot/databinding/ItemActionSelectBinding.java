/*
 * Holds typed references to the nine views of the item_action_select layout, including a
 * ConstraintLayout Group, a ProgressBarView and two RCImageViews. The static inflate overloads
 * create the layout from R.layout.item_action_select, and bind wraps a tree that already exists.
 * Every shorter overload forwards to a deprecated one with an explicit component, using
 * DataBindingUtil.getDefaultComponent() when none is passed. A subclass resolves each view and
 * passes it to the protected constructor, which only assigns the final fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.photo.ProgressBarView;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

@SuppressWarnings("unchecked")
public abstract class ItemActionSelectBinding extends ViewDataBinding {
  /**
   * The layout root is exposed directly here.
   */
  @NonNull
  public final ConstraintLayout actionCl;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies to every view it references,
   * so hiding it hides those views together.
   */
  @NonNull
  public final Group actionSelectGroup;

  @NonNull
  public final RCImageView itemRecordBg;

  @NonNull
  public final ImageView itemRecordClose;

  @NonNull
  public final TextView itemRecordContent;

  @NonNull
  public final RCImageView itemRecordIv;

  @NonNull
  public final View itemRecordVw;

  /**
   * This is a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pbCenterView;

  @NonNull
  public final ProgressBarView pbView;

  /**
   * The nine view parameters follow field order, not the order of their slots in the id table. A
   * subclass must match this parameter list exactly, because same-typed views such as itemRecordBg
   * and itemRecordIv can be swapped without a compile error.
   */
  protected ItemActionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionCl, Group actionSelectGroup, RCImageView itemRecordBg,
      ImageView itemRecordClose, TextView itemRecordContent, RCImageView itemRecordIv,
      View itemRecordVw, View pbCenterView, ProgressBarView pbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCl = actionCl;
    this.actionSelectGroup = actionSelectGroup;
    this.itemRecordBg = itemRecordBg;
    this.itemRecordClose = itemRecordClose;
    this.itemRecordContent = itemRecordContent;
    this.itemRecordIv = itemRecordIv;
    this.itemRecordVw = itemRecordVw;
    this.pbCenterView = pbCenterView;
    this.pbView = pbView;
  }

  @NonNull
  public static ItemActionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_action_select. attachToRoot decides whether the tree is added under
    // root or root only supplies layout parameters.
    return ViewDataBinding.<ItemActionSelectBinding>inflateInternal(inflater, R.layout.item_action_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the tree detached.
    return ViewDataBinding.<ItemActionSelectBinding>inflateInternal(inflater, R.layout.item_action_select, null, false, component);
  }

  public static ItemActionSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view against the item_action_select layout id.
    return (ItemActionSelectBinding)bind(component, view, R.layout.item_action_select);
  }
}
