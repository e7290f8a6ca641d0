/*
 * Exposes the item_save_banner layout as two typed views, a ConstraintLayout container and an
 * RCImageView. Static factories either inflate the layout or bind a root view already inflated
 * from it. ViewDataBinding builds the concrete binding and passes both views to the protected
 * constructor, which keeps them in final fields.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemSaveBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final RCImageView itemPhotoBg;

  /**
   * Keeps the container and the image view as given, set once for the life of the binding.
   */
  protected ItemSaveBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, RCImageView itemPhotoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.itemPhotoBg = itemPhotoBg;
  }

  /**
   * Takes the default component; root is the parent used for layout params and is attached to only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemSaveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it is the single path that the parent-aware overload delegates to.
   */
  @NonNull
  @Deprecated
  public static ItemSaveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSaveBannerBinding>inflateInternal(inflater, R.layout.item_save_banner, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent and is not attached, so the caller must add it to a view
   * hierarchy.
   */
  @NonNull
  public static ItemSaveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSaveBannerBinding>inflateInternal(inflater, R.layout.item_save_banner, null, false, component);
  }

  /**
   * Binds a view already inflated from item_save_banner with the default component.
   */
  public static ItemSaveBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the parent finds the binding by layout id, and the result is cast to this
   * type.
   */
  @Deprecated
  public static ItemSaveBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSaveBannerBinding)bind(component, view, R.layout.item_save_banner);
  }
}
