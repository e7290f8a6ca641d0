/*
 * Wraps the dialog_photo_previes layout, exposing a save TextView, a BannerViewPager and the root
 * ConstraintLayout as typed fields. Static inflate and bind overloads all reach ViewDataBinding
 * with R.layout.dialog_photo_previes, either creating the tree or binding to an existing root. The
 * subclass sets the three final fields once through the protected constructor.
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
import com.zhpan.bannerview.BannerViewPager;

public abstract class DialogPhotoPreviesBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerPhotoSave;

  /**
   * Typed as the banner library's BannerViewPager, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final BannerViewPager bannerView;

  /**
   * This field holds the layout root itself.
   */
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Arguments must come in this order: save text, banner, then root.
   */
  protected DialogPhotoPreviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerPhotoSave, BannerViewPager bannerView, ConstraintLayout clBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPhotoSave = bannerPhotoSave;
    this.bannerView = bannerView;
    this.clBg = clBg;
  }

  @NonNull
  public static DialogPhotoPreviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogPhotoPreviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_photo_previes; with attachToRoot false the caller adds the root to
    // root later.
    return ViewDataBinding.<DialogPhotoPreviesBinding>inflateInternal(inflater, R.layout.dialog_photo_previes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoPreviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogPhotoPreviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no parent layout parameters until added to a container.
    return ViewDataBinding.<DialogPhotoPreviesBinding>inflateInternal(inflater, R.layout.dialog_photo_previes, null, false, component);
  }

  public static DialogPhotoPreviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogPhotoPreviesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding to this type; the view should be the root of this layout.
    return (DialogPhotoPreviesBinding)bind(component, view, R.layout.dialog_photo_previes);
  }
}
