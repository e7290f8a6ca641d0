/*
 * Typed view holder for the item_popu layout, covering its nine views, from the square root
 * container to a background view. The static inflate overloads create the tree from that layout,
 * and bind wraps one that already exists; both go through ViewDataBinding. ItemPopuBindingImpl
 * below pulls each view out of its bindings array and passes them to the protected constructor,
 * which keeps them in final fields. Overloads without a component argument take DataBindingUtil's
 * default component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.SquareConstraintLayout;
import com.lanbera.cutedogbot.widget.ThirdTextView;

public abstract class ItemPopuBinding extends ViewDataBinding {
  /**
   * Root of the layout; the Impl passes binding slot 0 here.
   */
  @NonNull
  public final SquareConstraintLayout headItemCd;

  @NonNull
  public final ImageView headItemRc;

  @NonNull
  public final ThirdTextView headItemTips;

  @NonNull
  public final ImageView headItemTipsIv;

  @NonNull
  public final ThirdTextView headItemTitle;

  @NonNull
  public final ThirdTextView headTips;

  @NonNull
  public final AppCompatImageView ivNewGame;

  @NonNull
  public final LinearLayout llGame;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vwBg;

  /**
   * The argument order matches the Impl's casts, not the order of ids in its table; for example
   * headItemTips is slot 4 while headItemTitle is slot 3.
   */
  protected ItemPopuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareConstraintLayout headItemCd, ImageView headItemRc, ThirdTextView headItemTips,
      ImageView headItemTipsIv, ThirdTextView headItemTitle, ThirdTextView headTips,
      AppCompatImageView ivNewGame, LinearLayout llGame, View vwBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headItemCd = headItemCd;
    this.headItemRc = headItemRc;
    this.headItemTips = headItemTips;
    this.headItemTipsIv = headItemTipsIv;
    this.headItemTitle = headItemTitle;
    this.headTips = headTips;
    this.ivNewGame = ivNewGame;
    this.llGame = llGame;
    this.vwBg = vwBg;
  }

  @NonNull
  public static ItemPopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_popu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemPopuBinding>inflateInternal(inflater, R.layout.item_popu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_popu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to a container later.
    return ViewDataBinding.<ItemPopuBinding>inflateInternal(inflater, R.layout.item_popu, null, false, component);
  }

  public static ItemPopuBinding bind(@NonNull View view) {
    // The view should be the root of an item_popu tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPopuBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup by R.layout.item_popu, then the result is cast to this type.
    return (ItemPopuBinding)bind(component, view, R.layout.item_popu);
  }
}
