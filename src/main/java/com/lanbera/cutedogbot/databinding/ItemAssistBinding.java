package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * Holds handles for R.layout.item_assist. headItemCd, headItemRc and headItemTitle each come from
 * an id in that layout and are never null.
 */
@SuppressWarnings("unchecked")
public abstract class ItemAssistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headItemCd;

  @NonNull
  public final ImageView headItemRc;

  @NonNull
  public final AppCompatTextView headItemTitle;

  /**
   * Views are passed in field-name order, and a subclass maps them from the inflated layout.
   */
  protected ItemAssistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headItemCd, ImageView headItemRc, AppCompatTextView headItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headItemCd = headItemCd;
    this.headItemRc = headItemRc;
    this.headItemTitle = headItemTitle;
  }

  @NonNull
  public static ItemAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemAssistBinding>inflateInternal(inflater, R.layout.item_assist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so the caller must place it in a container.
    return ViewDataBinding.<ItemAssistBinding>inflateInternal(inflater, R.layout.item_assist, null, false, component);
  }

  public static ItemAssistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_assist layout, or the cast does not hold.
    return (ItemAssistBinding)bind(component, view, R.layout.item_assist);
  }
}
