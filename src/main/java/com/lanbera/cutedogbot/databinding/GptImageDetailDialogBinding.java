/*
 * Holds typed references to the seven views in R.layout.gpt_image_detail_dialog: four
 * AppCompatTextView fields, two AppCompatImageView fields and one ConstraintLayout. Callers obtain
 * an instance either through inflate, which creates the tree from that resource, or through bind,
 * which adopts a tree already inflated from it. Both routes go through ViewDataBinding and
 * DataBindingUtil with either a given component or the default one. A concrete subclass must find
 * the views and pass them to the protected constructor. Each field is @NonNull and final, so it is
 * set once and never reassigned.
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

public abstract class GptImageDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deleteGptItem;

  @NonNull
  public final AppCompatTextView downGptItem;

  @NonNull
  public final AppCompatImageView gptItemCloseDialog;

  @NonNull
  public final AppCompatTextView gptItemDetail;

  @NonNull
  public final AppCompatImageView gptItemImage;

  /**
   * Declared as ConstraintLayout, so callers can change its constraints or child views without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout gptItemRightLayout;

  @NonNull
  public final AppCompatTextView gptItemTitle;

  /**
   * The arguments arrive in the same order as the fields are declared, so a subclass must pass the
   * views in that order.
   */
  protected GptImageDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deleteGptItem, AppCompatTextView downGptItem,
      AppCompatImageView gptItemCloseDialog, AppCompatTextView gptItemDetail,
      AppCompatImageView gptItemImage, ConstraintLayout gptItemRightLayout,
      AppCompatTextView gptItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteGptItem = deleteGptItem;
    this.downGptItem = downGptItem;
    this.gptItemCloseDialog = gptItemCloseDialog;
    this.gptItemDetail = gptItemDetail;
    this.gptItemImage = gptItemImage;
    this.gptItemRightLayout = gptItemRightLayout;
    this.gptItemTitle = gptItemTitle;
  }

  @NonNull
  public static GptImageDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding to the four-argument overload keeps one inflation path, whichever overload is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GptImageDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.gpt_image_detail_dialog decides which concrete binding class DataBindingUtil
    // creates for the inflated tree.
    return ViewDataBinding.<GptImageDetailDialogBinding>inflateInternal(inflater, R.layout.gpt_image_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GptImageDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Suitable when the view will be set as dialog content rather than added to a parent ViewGroup
    // right away.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GptImageDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached, so its root gets no layout
    // parameters from a parent here.
    return ViewDataBinding.<GptImageDetailDialogBinding>inflateInternal(inflater, R.layout.gpt_image_detail_dialog, null, false, component);
  }

  public static GptImageDetailDialogBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, so the binding behaves the same as one created by
    // inflate(inflater).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GptImageDetailDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(component, view, layoutId) looks up the binding for the given layout. The cast is only
    // valid for a view inflated from gpt_image_detail_dialog.
    return (GptImageDetailDialogBinding)bind(component, view, R.layout.gpt_image_detail_dialog);
  }
}
