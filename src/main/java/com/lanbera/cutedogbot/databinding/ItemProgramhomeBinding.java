/*
 * Gives typed access to the fourteen views of the item_programhome layout, and offers static
 * factories that either inflate that layout or wrap a root view already inflated from it. Both
 * paths end in ViewDataBinding, which builds the concrete subclass, finds the views in the tree
 * and passes them to the protected constructor. The constructor stores each one in a final field,
 * so a binding points at the same view objects for its whole life and callers read them directly
 * instead of calling findViewById.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemProgramhomeBinding extends ViewDataBinding {
  /**
   * Each view field is marked non-null and set once by the constructor, so callers can use it
   * without a null check.
   */
  @NonNull
  public final CardView itemProgramBg;

  @NonNull
  public final RCImageView itemProgramIv;

  @NonNull
  public final AppCompatImageView itemProgramMore;

  @NonNull
  public final ImageView itemProgramMoreBack;

  @NonNull
  public final View itemProgramMoreBg;

  @NonNull
  public final TextView itemProgramMoreCopy;

  @NonNull
  public final TextView itemProgramMoreDelete;

  @NonNull
  public final TextView itemProgramMoreRename;

  @NonNull
  public final ImageView itemProgramSycstate;

  @NonNull
  public final TextView itemProgramTagIv;

  @NonNull
  public final TextView itemProgramTv;

  @NonNull
  public final ConstraintLayout programCl;

  @NonNull
  public final Group programMoreGroup;

  @NonNull
  public final View vwItemBg;

  /**
   * The views arrive already found in the inflated tree, in this parameter order, and are only
   * stored; _localFieldCount is the number of observable fields the parent class will track for
   * this binding.
   */
  protected ItemProgramhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemProgramBg, RCImageView itemProgramIv, AppCompatImageView itemProgramMore,
      ImageView itemProgramMoreBack, View itemProgramMoreBg, TextView itemProgramMoreCopy,
      TextView itemProgramMoreDelete, TextView itemProgramMoreRename, ImageView itemProgramSycstate,
      TextView itemProgramTagIv, TextView itemProgramTv, ConstraintLayout programCl,
      Group programMoreGroup, View vwItemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProgramBg = itemProgramBg;
    this.itemProgramIv = itemProgramIv;
    this.itemProgramMore = itemProgramMore;
    this.itemProgramMoreBack = itemProgramMoreBack;
    this.itemProgramMoreBg = itemProgramMoreBg;
    this.itemProgramMoreCopy = itemProgramMoreCopy;
    this.itemProgramMoreDelete = itemProgramMoreDelete;
    this.itemProgramMoreRename = itemProgramMoreRename;
    this.itemProgramSycstate = itemProgramSycstate;
    this.itemProgramTagIv = itemProgramTagIv;
    this.itemProgramTv = itemProgramTv;
    this.programCl = programCl;
    this.programMoreGroup = programMoreGroup;
    this.vwItemBg = vwItemBg;
  }

  /**
   * Passes the default component from DataBindingUtil, which is null unless the app has set one;
   * with attachToRoot false, root only supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static ItemProgramhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates R.layout.item_programhome with the given component and returns the
   * binding whose root is the new view.
   */
  @NonNull
  @Deprecated
  public static ItemProgramhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgramhomeBinding>inflateInternal(inflater, R.layout.item_programhome, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ItemProgramhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProgramhomeBinding>inflateInternal(inflater, R.layout.item_programhome, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_programhome, using the default component.
   */
  public static ItemProgramhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the parent looks up the binding for this layout id on the view, and the
   * result is cast to this type.
   */
  @Deprecated
  public static ItemProgramhomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProgramhomeBinding)bind(component, view, R.layout.item_programhome);
  }
}
