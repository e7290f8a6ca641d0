/*
 * Gives typed access to the four views of the dialog_common_base_diy_hastitle layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding's internal inflate or bind, called with this layout's id,
 * and the concrete subclass built there fills the final fields through the protected constructor.
 * Callers then use clBg, contentView, imgClose and tvTitle directly instead of looking each one up
 * by id.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class DialogCommonBaseDiyHastitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclasses pass the views already cast to their types, and the fields are final, so the set of
   * views is fixed once the binding exists.
   */
  protected DialogCommonBaseDiyHastitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBg, ConstraintLayout contentView, AppCompatImageView imgClose, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogCommonBaseDiyHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBaseDiyHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBaseDiyHastitleBinding>inflateInternal(inflater, R.layout.dialog_common_base_diy_hastitle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static DialogCommonBaseDiyHastitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBaseDiyHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBaseDiyHastitleBinding>inflateInternal(inflater, R.layout.dialog_common_base_diy_hastitle, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout and casts the result to this type,
   * using the default component.
   */
  public static DialogCommonBaseDiyHastitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBaseDiyHastitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonBaseDiyHastitleBinding)bind(component, view, R.layout.dialog_common_base_diy_hastitle);
  }
}
