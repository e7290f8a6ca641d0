/*
 * Typed handle for the item_gpt_game_classify layout that holds its title text view and its
 * background container. The inflate overloads route to ViewDataBinding.inflateInternal with that
 * layout id. The bind overloads route to ViewDataBinding.bind. The overloads that take no
 * component supply DataBindingUtil.getDefaultComponent(). The subclass the binding mapper pairs
 * with the layout finds tvTitle and vwBg and passes them to the constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ItemGptGameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout vwBg;

  /**
   * Both fields are final and set once. _localFieldCount is forwarded so the base class knows how
   * many observable fields to track.
   */
  protected ItemGptGameClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitle, ConstraintLayout vwBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.vwBg = vwBg;
  }

  @NonNull
  public static ItemGptGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGptGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only provides layout
    // params.
    return ViewDataBinding.<ItemGptGameClassifyBinding>inflateInternal(inflater, R.layout.item_gpt_game_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGptGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGptGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the inflated view is detached until a caller adds it somewhere.
    return ViewDataBinding.<ItemGptGameClassifyBinding>inflateInternal(inflater, R.layout.item_gpt_game_classify, null, false, component);
  }

  public static ItemGptGameClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGptGameClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_gpt_game_classify. The cast assumes the lookup returns
    // this type for it.
    return (ItemGptGameClassifyBinding)bind(component, view, R.layout.item_gpt_game_classify);
  }
}
