/*
 * Typed holder for item_home_type_two, which lays out two parallel cards. Each card has a
 * container, an image, title and tips text, and a background view. Fields ending in 2 belong to
 * the second card. The static inflate overloads go through ViewDataBinding.inflateInternal and the
 * bind overloads through ViewDataBinding.bind, both with R.layout.item_home_type_two. The shorter
 * forms use DataBindingUtil.getDefaultComponent(). The subclass paired with the layout supplies
 * all ten views, already cast, to the constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ThirdTextView;

public abstract class ItemHomeTypeTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headItemCd;

  @NonNull
  public final ConstraintLayout headItemCd2;

  @NonNull
  public final AppCompatImageView headItemRc;

  @NonNull
  public final AppCompatImageView headItemRc2;

  @NonNull
  public final ThirdTextView headItemTips;

  @NonNull
  public final ThirdTextView headItemTips2;

  @NonNull
  public final ThirdTextView headItemTitle;

  @NonNull
  public final ThirdTextView headItemTitle2;

  @NonNull
  public final View vwBg;

  @NonNull
  public final View vwBg2;

  /**
   * Takes the ten views in field-name order, so each first-card parameter is directly followed by
   * its second-card twin. Same-typed pairs such as headItemTitle and headItemTitle2 would compile
   * if swapped, so argument order is the only thing keeping the two cards apart.
   */
  protected ItemHomeTypeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headItemCd, ConstraintLayout headItemCd2, AppCompatImageView headItemRc,
      AppCompatImageView headItemRc2, ThirdTextView headItemTips, ThirdTextView headItemTips2,
      ThirdTextView headItemTitle, ThirdTextView headItemTitle2, View vwBg, View vwBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headItemCd = headItemCd;
    this.headItemCd2 = headItemCd2;
    this.headItemRc = headItemRc;
    this.headItemRc2 = headItemRc2;
    this.headItemTips = headItemTips;
    this.headItemTips2 = headItemTips2;
    this.headItemTitle = headItemTitle;
    this.headItemTitle2 = headItemTitle2;
    this.vwBg = vwBg;
    this.vwBg2 = vwBg2;
  }

  @NonNull
  public static ItemHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated view joins root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTypeTwoBinding>inflateInternal(inflater, R.layout.item_home_type_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result starts detached.
    return ViewDataBinding.<ItemHomeTypeTwoBinding>inflateInternal(inflater, R.layout.item_home_type_two, null, false, component);
  }

  public static ItemHomeTypeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose binding was created for item_home_type_two.
    return (ItemHomeTypeTwoBinding)bind(component, view, R.layout.item_home_type_two);
  }
}
