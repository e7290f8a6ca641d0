/*
 * Holds typed references to the nine views of the base_template_popu layout and offers static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload hands an existing view to the library's bind with the
 * same id. The shorter overloads only fill in DataBindingUtil's default component. A concrete
 * subclass locates the views and passes them to the protected constructor, after which the final
 * fields never change.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class BaseTemplatePopuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseTemplatePopu;

  @NonNull
  public final ImageView cdTemplateClose;

  @NonNull
  public final CardView cdTemplateVw;

  @NonNull
  public final ImageView photoSystolicIv;

  @NonNull
  public final View photoTemplateBigBg;

  @NonNull
  public final RCImageView photoTemplateIv;

  @NonNull
  public final TextView photoTemplateSelect;

  @NonNull
  public final VideoView photoTemplateVw;

  @NonNull
  public final ImageView takePhotoNarrow;

  /**
   * Runs only from a subclass that has already found the views. _localFieldCount tells the base
   * class how many observable fields to track. The views are stored in parameter order, so
   * swapping two arguments of the same type would silently mix up fields.
   */
  protected BaseTemplatePopuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseTemplatePopu, ImageView cdTemplateClose, CardView cdTemplateVw,
      ImageView photoSystolicIv, View photoTemplateBigBg, RCImageView photoTemplateIv,
      TextView photoTemplateSelect, VideoView photoTemplateVw, ImageView takePhotoNarrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTemplatePopu = baseTemplatePopu;
    this.cdTemplateClose = cdTemplateClose;
    this.cdTemplateVw = cdTemplateVw;
    this.photoSystolicIv = photoSystolicIv;
    this.photoTemplateBigBg = photoTemplateBigBg;
    this.photoTemplateIv = photoTemplateIv;
    this.photoTemplateSelect = photoTemplateSelect;
    this.photoTemplateVw = photoTemplateVw;
    this.takePhotoNarrow = takePhotoNarrow;
  }

  @NonNull
  public static BaseTemplatePopuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as its default, which is null unless
    // one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTemplatePopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the root gets no parent layout params, and the
    // caller must add the returned binding's root to a container itself.
    return (BaseTemplatePopuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_template_popu, null, false, _bindingComponent);
  }

  @NonNull
  public static BaseTemplatePopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTemplatePopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root at once; when it is false, root
    // only supplies layout params.
    return (BaseTemplatePopuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_template_popu, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static BaseTemplatePopuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTemplatePopuBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view should be the root of base_template_popu, since the cast assumes the library
    // returns a binding of this type for that layout id.
    return (BaseTemplatePopuBinding)bind(_bindingComponent, view, R.layout.base_template_popu);
  }
}
