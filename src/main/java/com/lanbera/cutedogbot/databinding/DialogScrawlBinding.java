/*
 * Holds direct references to the eleven views of the dialog_scrawl layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory passes R.layout.dialog_scrawl to ViewDataBinding's inflateInternal or bind. The subclass
 * fills these fields through the protected constructor. Because the fields are final and set once,
 * callers read them directly instead of searching the tree with findViewById.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.dialog.program.colorpicker.ColorPickerBar;
import com.lanbera.cutedogbot.widget.dialog.program.colorpicker.PaintSeekBar;
import com.lanbera.cutedogbot.widget.dialog.program.colorpicker.SVBar;
import com.lanbera.cutedogbot.widget.dialog.program.drawing_bord.BrainScrawlView;

public abstract class DialogScrawlBinding extends ViewDataBinding {
  /**
   * Root view of the layout, which the implementation takes from slot 0 of its mapped view array.
   */
  @NonNull
  public final FrameLayout bgFl;

  @NonNull
  public final ImageView imgAddPicture;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Typed as a TextView rather than an ImageView despite the img prefix, so only text and generic
   * view calls apply to it.
   */
  @NonNull
  public final TextView imgConfirm;

  @NonNull
  public final ImageView imgDiscard;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final AppCompatImageView ivContentPic;

  @NonNull
  public final BrainScrawlView vBrainBoard;

  @NonNull
  public final ColorPickerBar vColorPicker;

  @NonNull
  public final SVBar vColorSv;

  @NonNull
  public final PaintSeekBar vPaintSeekbar;

  /**
   * Stores each view exactly as passed. The count goes to ViewDataBinding unchanged, and the
   * implementation passes 0.
   */
  protected DialogScrawlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgFl, ImageView imgAddPicture, ImageView imgCancel, TextView imgConfirm,
      ImageView imgDiscard, ImageView imgUndo, AppCompatImageView ivContentPic,
      BrainScrawlView vBrainBoard, ColorPickerBar vColorPicker, SVBar vColorSv,
      PaintSeekBar vPaintSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFl = bgFl;
    this.imgAddPicture = imgAddPicture;
    this.imgCancel = imgCancel;
    this.imgConfirm = imgConfirm;
    this.imgDiscard = imgDiscard;
    this.imgUndo = imgUndo;
    this.ivContentPic = ivContentPic;
    this.vBrainBoard = vBrainBoard;
    this.vColorPicker = vColorPicker;
    this.vColorSv = vColorSv;
    this.vPaintSeekbar = vPaintSeekbar;
  }

  /**
   * Delegates with DataBindingUtil's default component. Root supplies layout parameters, and when
   * attachToRoot is true it also receives the inflated tree.
   */
  @NonNull
  public static DialogScrawlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only the component differs from the overload above, and it is handed straight to
   * inflateInternal along with the layout id.
   */
  @NonNull
  @Deprecated
  public static DialogScrawlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScrawlBinding>inflateInternal(inflater, R.layout.dialog_scrawl, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller decides where the returned
   * root view is placed.
   */
  @NonNull
  public static DialogScrawlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScrawlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScrawlBinding>inflateInternal(inflater, R.layout.dialog_scrawl, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_scrawl, using the default component.
   */
  public static DialogScrawlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScrawlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a dialog_scrawl inflation, since the layout
    // id passed here is fixed.
    return (DialogScrawlBinding)bind(component, view, R.layout.dialog_scrawl);
  }
}
