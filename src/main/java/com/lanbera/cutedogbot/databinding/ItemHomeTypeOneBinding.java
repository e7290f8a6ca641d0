/*
 * Gives typed access to the seven views of item_home_type_one: a constraint container, title and
 * tips text, arrow, background and new-game images, and a plain background view. The static
 * inflate and bind overloads create or attach the binding through ViewDataBinding and always name
 * R.layout.item_home_type_one. The shorter overloads fill in DataBindingUtil.getDefaultComponent()
 * as the component. The subclass matched to the layout casts the views and passes them to the
 * constructor.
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

public abstract class ItemHomeTypeOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHomeType;

  @NonNull
  public final ThirdTextView headItemTips;

  @NonNull
  public final ThirdTextView headItemTitle;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivNewGame;

  @NonNull
  public final View vwBg;

  /**
   * Parameters arrive in field-name order. The three image parameters share one type, so the
   * caller must match each view to the right parameter; a swap would still compile.
   */
  protected ItemHomeTypeOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHomeType, ThirdTextView headItemTips, ThirdTextView headItemTitle,
      AppCompatImageView ivArrow, AppCompatImageView ivBg, AppCompatImageView ivNewGame,
      View vwBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHomeType = clHomeType;
    this.headItemTips = headItemTips;
    this.headItemTitle = headItemTitle;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivNewGame = ivNewGame;
    this.vwBg = vwBg;
  }

  @NonNull
  public static ItemHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTypeOneBinding>inflateInternal(inflater, R.layout.item_home_type_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view detached and without parent-derived layout params.
    return ViewDataBinding.<ItemHomeTypeOneBinding>inflateInternal(inflater, R.layout.item_home_type_one, null, false, component);
  }

  public static ItemHomeTypeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTypeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view. This holds only for a view inflated from
    // item_home_type_one.
    return (ItemHomeTypeOneBinding)bind(component, view, R.layout.item_home_type_one);
  }
}
