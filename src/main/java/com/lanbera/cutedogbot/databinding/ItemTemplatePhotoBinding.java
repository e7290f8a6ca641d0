/*
 * Holds typed references to five views of the item_template_photo layout and creates them by
 * inflation or by binding an existing view. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes a component. That
 * overload passes R.layout.item_template_photo to the ViewDataBinding helpers. Because the fields
 * are final and assigned only in the constructor, a subclass fixes the view-to-field mapping once,
 * at construction.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ItemTemplatePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTakephoneIv;

  @NonNull
  public final CardView itemTemplateCd;

  @NonNull
  public final ImageView itemTemplateIv;

  @NonNull
  public final TextView itemTemplateName;

  @NonNull
  public final View itemTemplateVw;

  /**
   * Parameter order, not the order of views in the layout, decides which view each field receives;
   * ItemTemplatePhotoBindingImpl passes the card at index 0 second and the image at index 1 first.
   */
  protected ItemTemplatePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTakephoneIv, CardView itemTemplateCd, ImageView itemTemplateIv,
      TextView itemTemplateName, View itemTemplateVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTakephoneIv = itemTakephoneIv;
    this.itemTemplateCd = itemTemplateCd;
    this.itemTemplateIv = itemTemplateIv;
    this.itemTemplateName = itemTemplateName;
    this.itemTemplateVw = itemTemplateVw;
  }

  @NonNull
  public static ItemTemplatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false only takes layout parameters
    // from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplatePhotoBinding>inflateInternal(inflater, R.layout.item_template_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view that has no parent layout parameters.
    return ViewDataBinding.<ItemTemplatePhotoBinding>inflateInternal(inflater, R.layout.item_template_photo, null, false, component);
  }

  public static ItemTemplatePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplatePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_template_photo layout, or the cast to this
    // type fails.
    return (ItemTemplatePhotoBinding)bind(component, view, R.layout.item_template_photo);
  }
}
