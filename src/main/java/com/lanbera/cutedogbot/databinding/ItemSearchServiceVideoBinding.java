/*
 * Binds the item_search_service_video layout, which has a ConstraintLayout container, an
 * RCImageView picture, a text view and a background view. Static factories inflate the layout or
 * wrap an already inflated root. Either way, ViewDataBinding builds the concrete binding and
 * passes the four views to the protected constructor. The constructor stores them in final fields
 * that callers read directly.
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
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemSearchServiceVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vvBg;

  /**
   * Stores all four views in order; _localFieldCount is forwarded untouched to the parent.
   */
  protected ItemSearchServiceVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cvRoot, RCImageView ivPic, TextView tvContent,
      View vvBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRoot = cvRoot;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.vvBg = vvBg;
  }

  /**
   * Uses the default component; root is attached to only when attachToRoot is true, and otherwise
   * it just provides layout params.
   */
  @NonNull
  public static ItemSearchServiceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; both parent-aware and parentless paths reach inflateInternal with this
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ItemSearchServiceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchServiceVideoBinding>inflateInternal(inflater, R.layout.item_search_service_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  public static ItemSearchServiceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchServiceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchServiceVideoBinding>inflateInternal(inflater, R.layout.item_search_service_video, null, false, component);
  }

  /**
   * Binds an existing item_search_service_video view with the default component.
   */
  public static ItemSearchServiceVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the parent resolves the binding for the layout id on the view, and the
   * result is cast here.
   */
  @Deprecated
  public static ItemSearchServiceVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchServiceVideoBinding)bind(component, view, R.layout.item_search_service_video);
  }
}
