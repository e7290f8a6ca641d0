/*
 * Holds final references to the views of the activity_my_gpt_game layout: a rounded-corner
 * container, a RecyclerView list, two text views, a divider view, a SwipeRefreshLayout and a title
 * bar view. The inflate overloads create a binding by inflating R.layout.activity_my_gpt_game, and
 * the bind overloads wrap a tree that is already inflated. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the versions that take one. The protected
 * constructor, called by a concrete subclass, is the only place the fields are set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class ActivityMyGptGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgGptCorner;

  @NonNull
  public final RecyclerView chatGameRecyclerview;

  @NonNull
  public final AppCompatTextView gptCreat;

  @NonNull
  public final View gptLine;

  @NonNull
  public final AppCompatTextView gptPublish;

  /**
   * ActivityMyGptGameBindingImpl passes slot 0 here, so this refresh layout is the layout's root
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View titleBar;

  /**
   * The seven view parameters are copied into final fields by position; a subclass passing them in
   * another order would put a view in the wrong field with no error.
   */
  protected ActivityMyGptGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgGptCorner, RecyclerView chatGameRecyclerview, AppCompatTextView gptCreat,
      View gptLine, AppCompatTextView gptPublish, SwipeRefreshLayout swipeRefreshLayout,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGptCorner = bgGptCorner;
    this.chatGameRecyclerview = chatGameRecyclerview;
    this.gptCreat = gptCreat;
    this.gptLine = gptLine;
    this.gptPublish = gptPublish;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMyGptGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root to a parent; root then only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGptGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGptGameBinding>inflateInternal(inflater, R.layout.activity_my_gpt_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGptGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGptGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, which leaves placing the root view to the
    // caller.
    return ViewDataBinding.<ActivityMyGptGameBinding>inflateInternal(inflater, R.layout.activity_my_gpt_game, null, false, component);
  }

  public static ActivityMyGptGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGptGameBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the fixed layout id activity_my_gpt_game, and the cast assumes
    // view came from that layout.
    return (ActivityMyGptGameBinding)bind(component, view, R.layout.activity_my_gpt_game);
  }
}
