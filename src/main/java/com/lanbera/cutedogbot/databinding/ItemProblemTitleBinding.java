/*
 * Gives typed access to the container and the text view of the item_problem_title layout through
 * final fields set once in the protected constructor. The static inflate overloads build the tree
 * from that layout, and bind wraps an existing one; both go through ViewDataBinding. Overloads
 * without a component fall back to DataBindingUtil's default component. The text field has the
 * same name as the one in ItemProblemBinding but belongs to a different layout, so the two
 * bindings are not interchangeable.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ItemProblemTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvLookAllPrograrm;

  /**
   * Stores clBg and the text view exactly as the concrete subclass passes them.
   */
  protected ItemProblemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, TextView tvLookAllPrograrm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.tvLookAllPrograrm = tvLookAllPrograrm;
  }

  @NonNull
  public static ItemProblemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_problem_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProblemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false keeps it apart and uses root only for layout
    // params.
    return ViewDataBinding.<ItemProblemTitleBinding>inflateInternal(inflater, R.layout.item_problem_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProblemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_problem_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProblemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach; the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemProblemTitleBinding>inflateInternal(inflater, R.layout.item_problem_title, null, false, component);
  }

  public static ItemProblemTitleBinding bind(@NonNull View view) {
    // The view should be the root inflated from item_problem_title.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemProblemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup keyed by R.layout.item_problem_title, then the result is cast to this type.
    return (ItemProblemTitleBinding)bind(component, view, R.layout.item_problem_title);
  }
}
