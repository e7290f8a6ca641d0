/*
 * Holds typed references to the views of the item_my_gpt_game layout, so callers reach each view
 * through a field instead of looking it up by id. The static inflate overloads build the view tree
 * from that layout, and bind wraps a tree that already exists; both return through
 * ViewDataBinding. ItemMyGptGameBindingImpl below fills the eight fields through the protected
 * constructor, once, and they are never reassigned. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemMyGptGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RCImageView itemAvatar;

  /**
   * Root of the layout: the Impl passes binding slot 0, the root view, into this field.
   */
  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final AppCompatTextView itemContent;

  @NonNull
  public final RCImageView itemImage;

  @NonNull
  public final AppCompatTextView itemMore;

  @NonNull
  public final AppCompatImageView itemSelect;

  @NonNull
  public final AppCompatTextView tagName;

  /**
   * Takes the views in the order the Impl casts them from its bindings array. The Impl passes 0
   * for _localFieldCount because this layout observes no fields.
   */
  protected ItemMyGptGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, RCImageView itemAvatar, CardView itemCardView,
      AppCompatTextView itemContent, RCImageView itemImage, AppCompatTextView itemMore,
      AppCompatImageView itemSelect, AppCompatTextView tagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.itemAvatar = itemAvatar;
    this.itemCardView = itemCardView;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemMore = itemMore;
    this.itemSelect = itemSelect;
    this.tagName = tagName;
  }

  @NonNull
  public static ItemMyGptGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_gpt_game, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyGptGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // new tree stays unattached, as with LayoutInflater.
    return ViewDataBinding.<ItemMyGptGameBinding>inflateInternal(inflater, R.layout.item_my_gpt_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyGptGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_gpt_game, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyGptGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params come only from the layout file; the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<ItemMyGptGameBinding>inflateInternal(inflater, R.layout.item_my_gpt_game, null, false, component);
  }

  public static ItemMyGptGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMyGptGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from item_my_gpt_game, since the lookup is keyed by
    // that layout id before the cast.
    return (ItemMyGptGameBinding)bind(component, view, R.layout.item_my_gpt_game);
  }
}
