/*
 * Holds typed references to the fragment_innerwold_game layout. This includes includeGame, a
 * nested IncludeGameListBinding for an included layout, next to plain image, text, group and
 * layout views. A subclass passes every reference in through the protected constructor. The
 * inflate overloads build the tree from R.layout.fragment_innerwold_game through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ThirdTextView;

public abstract class FragmentInnerwoldGameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView endMainGame;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references at once.
   */
  @NonNull
  public final Group gpInnerwrod;

  @NonNull
  public final ThirdTextView headItemTips;

  @NonNull
  public final AppCompatImageView headItemTipsIv;

  /**
   * A binding object rather than a View; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeGameListBinding includeGame;

  @NonNull
  public final AppCompatImageView innerGame;

  @NonNull
  public final AppCompatImageView ivGameHorn;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View llInnerBg;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding; the concrete subclass passes 1 here for the
   * nested includeGame binding.
   */
  protected FragmentInnerwoldGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView endMainGame, Group gpInnerwrod,
      ThirdTextView headItemTips, AppCompatImageView headItemTipsIv,
      IncludeGameListBinding includeGame, AppCompatImageView innerGame,
      AppCompatImageView ivGameHorn, View llInnerBg, ConstraintLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endMainGame = endMainGame;
    this.gpInnerwrod = gpInnerwrod;
    this.headItemTips = headItemTips;
    this.headItemTipsIv = headItemTipsIv;
    this.includeGame = includeGame;
    this.innerGame = innerGame;
    this.ivGameHorn = ivGameHorn;
    this.llInnerBg = llInnerBg;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public static FragmentInnerwoldGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerwoldGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class always inflates fragment_innerwold_game.
    return ViewDataBinding.<FragmentInnerwoldGameBinding>inflateInternal(inflater, R.layout.fragment_innerwold_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInnerwoldGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerwoldGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return ViewDataBinding.<FragmentInnerwoldGameBinding>inflateInternal(inflater, R.layout.fragment_innerwold_game, null, false, component);
  }

  public static FragmentInnerwoldGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInnerwoldGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_innerwold_game tree.
    return (FragmentInnerwoldGameBinding)bind(component, view, R.layout.fragment_innerwold_game);
  }
}
