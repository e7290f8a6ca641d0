/*
 * Exposes the views of the dialog_draggable_progress layout as typed public fields and offers
 * static factories that either inflate that layout or wrap a root that is already inflated. Every
 * inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.dialog_draggable_progress. A concrete subclass then fills the final fields through the
 * protected constructor, so one binding object keeps the same view references for its whole life.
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
import com.lanbera.cutedogbot.widget.dialog.program.draggableprogress.DraggableDirectionProgress;

public abstract class DialogDraggableProgressBinding extends ViewDataBinding {
  @NonNull
  public final View baseVv;

  @NonNull
  public final ConstraintLayout bgFl;

  @NonNull
  public final View clContentBg;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView imgConfirm;

  /**
   * Typed as the app's own DraggableDirectionProgress rather than a plain View, so callers reach
   * its methods without a cast.
   */
  @NonNull
  public final DraggableDirectionProgress progressPr;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTips;

  /**
   * Only subclasses call this, passing the views already found in the inflated tree in exactly
   * this parameter order; several parameters share a type, so swapping two of them would still
   * compile but bind the wrong view.
   */
  protected DialogDraggableProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseVv, ConstraintLayout bgFl, View clContentBg, ImageView imgCancel, TextView imgConfirm,
      DraggableDirectionProgress progressPr, TextView titleTv, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseVv = baseVv;
    this.bgFl = bgFl;
    this.clContentBg = clContentBg;
    this.imgCancel = imgCancel;
    this.imgConfirm = imgConfirm;
    this.progressPr = progressPr;
    this.titleTv = titleTv;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogDraggableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil, which stays null unless
    // setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDraggableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<DialogDraggableProgressBinding>inflateInternal(inflater, R.layout.dialog_draggable_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDraggableProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDraggableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters
    // until a caller puts it in a container.
    return ViewDataBinding.<DialogDraggableProgressBinding>inflateInternal(inflater, R.layout.dialog_draggable_progress, null, false, component);
  }

  /**
   * The view must be the root of a dialog_draggable_progress layout, because the lookup is keyed
   * by that layout id.
   */
  public static DialogDraggableProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDraggableProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDraggableProgressBinding)bind(component, view, R.layout.dialog_draggable_progress);
  }
}
