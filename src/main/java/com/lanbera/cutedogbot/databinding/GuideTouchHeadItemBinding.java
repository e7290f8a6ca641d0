/*
 * Gives typed access to the two identified views of the guide_touch_head_item layout, a
 * PrinterTextView and an image view, while the root is not exposed. Static factories inflate the
 * layout through ViewDataBinding.inflateInternal or attach to an already inflated tree through
 * ViewDataBinding.bind, each keyed by R.layout.guide_touch_head_item and using DataBindingUtil's
 * default component unless one is passed.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.PrinterTextView;

public abstract class GuideTouchHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final PrinterTextView guideTouchHeadHit;

  @NonNull
  public final AppCompatImageView guideTouchHeadImage;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the two views are stored
   * unchanged.
   */
  protected GuideTouchHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrinterTextView guideTouchHeadHit, AppCompatImageView guideTouchHeadImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideTouchHeadHit = guideTouchHeadHit;
    this.guideTouchHeadImage = guideTouchHeadImage;
  }

  @NonNull
  public static GuideTouchHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the default component here keeps the resource id and the inflation call in the
    // four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideTouchHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; parent also supplies the root's layout
    // parameters.
    return ViewDataBinding.<GuideTouchHeadItemBinding>inflateInternal(inflater, R.layout.guide_touch_head_item, parent, attachToParent, component);
  }

  @NonNull
  public static GuideTouchHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideTouchHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideTouchHeadItemBinding>inflateInternal(inflater, R.layout.guide_touch_head_item, null, false, component);
  }

  public static GuideTouchHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideTouchHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a guide_touch_head_item tree; the cast narrows the base class
    // result.
    return (GuideTouchHeadItemBinding)bind(component, view, R.layout.guide_touch_head_item);
  }
}
