/*
 * Holds typed references to the five views of the item_expand layout and provides static factories
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_expand. Every bind overload ends in ViewDataBinding.bind with the same layout id.
 * The subclass matched to that layout supplies the views, already cast, to the constructor. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.SquareConstraintLayout;
import com.lanbera.cutedogbot.widget.ThirdTextView;

public abstract class ItemExpandBinding extends ViewDataBinding {
  @NonNull
  public final SquareConstraintLayout headItemCd1;

  @NonNull
  public final AppCompatImageView headItemRc;

  @NonNull
  public final ThirdTextView headItemTips;

  @NonNull
  public final ThirdTextView headItemTitle;

  @NonNull
  public final View vwBg;

  /**
   * Each field is final and assigned exactly once here. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected ItemExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareConstraintLayout headItemCd1, AppCompatImageView headItemRc,
      ThirdTextView headItemTips, ThirdTextView headItemTitle, View vwBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headItemCd1 = headItemCd1;
    this.headItemRc = headItemRc;
    this.headItemTips = headItemTips;
    this.headItemTitle = headItemTitle;
    this.vwBg = vwBg;
  }

  @NonNull
  public static ItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated view. With true,
    // the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExpandBinding>inflateInternal(inflater, R.layout.item_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view starts detached and
    // without parent-derived layout params.
    return ViewDataBinding.<ItemExpandBinding>inflateInternal(inflater, R.layout.item_expand, null, false, component);
  }

  public static ItemExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view under item_expand. The cast assumes the view was inflated
    // from that layout.
    return (ItemExpandBinding)bind(component, view, R.layout.item_expand);
  }
}
