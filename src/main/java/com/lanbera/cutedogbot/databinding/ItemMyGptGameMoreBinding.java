/*
 * Gives typed access to the four views of the item_my_gpt_game_more layout: a container, one image
 * and two text views. Callers either inflate the layout through the static inflate overloads or
 * wrap an existing tree with bind; both go through ViewDataBinding. ItemMyGptGameMoreBindingImpl
 * below supplies the views to the protected constructor, and the final fields keep them for the
 * binding's life.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ItemMyGptGameMoreBinding extends ViewDataBinding {
  /**
   * Root of the layout; the Impl fills it from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView itemGptMoreBack;

  @NonNull
  public final TextView itemGptMoreCopy;

  @NonNull
  public final TextView itemGptMoreDelete;

  /**
   * The Impl passes 0 local fields because this layout observes nothing.
   */
  protected ItemMyGptGameMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView itemGptMoreBack, TextView itemGptMoreCopy,
      TextView itemGptMoreDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.itemGptMoreBack = itemGptMoreBack;
    this.itemGptMoreCopy = itemGptMoreCopy;
    this.itemGptMoreDelete = itemGptMoreDelete;
  }

  @NonNull
  public static ItemMyGptGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_gpt_game_more, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyGptGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument may be null; attachToRoot true adds the new tree to root right away.
    return ViewDataBinding.<ItemMyGptGameMoreBinding>inflateInternal(inflater, R.layout.item_my_gpt_game_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyGptGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_gpt_game_more, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyGptGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean no parent layout params are applied.
    return ViewDataBinding.<ItemMyGptGameMoreBinding>inflateInternal(inflater, R.layout.item_my_gpt_game_more, null, false, component);
  }

  public static ItemMyGptGameMoreBinding bind(@NonNull View view) {
    // The view should be the root of an item_my_gpt_game_more tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMyGptGameMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_my_gpt_game_more, and the result is cast to this type.
    return (ItemMyGptGameMoreBinding)bind(component, view, R.layout.item_my_gpt_game_more);
  }
}
