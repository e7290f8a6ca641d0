/*
 * Holds typed references to the views of the guide_setting_face_item1 layout and offers static
 * ways to obtain them, either by inflating the layout or by wrapping a view tree already inflated
 * from it. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, each with R.layout.guide_setting_face_item1, so the runtime returns the
 * concrete subclass it maps to that layout. The view fields are final and set once in the
 * constructor.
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
import com.lanbera.cutedogbot.widget.PrinterTextView;

public abstract class GuideSettingFaceItem1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView guideSettingFaceContent;

  @NonNull
  public final AppCompatImageView guideSettingFaceImage;

  @NonNull
  public final PrinterTextView guideSettingFaceTitle;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Subclasses call this after finding the views; _localFieldCount sizes the base class's table of
   * observed fields, and the view arguments are stored unchanged.
   */
  protected GuideSettingFaceItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView guideSettingFaceContent, AppCompatImageView guideSettingFaceImage,
      PrinterTextView guideSettingFaceTitle, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideSettingFaceContent = guideSettingFaceContent;
    this.guideSettingFaceImage = guideSettingFaceImage;
    this.guideSettingFaceTitle = guideSettingFaceTitle;
    this.layout = layout;
  }

  @NonNull
  public static GuideSettingFaceItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, which stays null unless the app installs one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideSettingFaceItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<GuideSettingFaceItem1Binding>inflateInternal(inflater, R.layout.guide_setting_face_item1, parent, attachToParent, component);
  }

  @NonNull
  public static GuideSettingFaceItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideSettingFaceItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<GuideSettingFaceItem1Binding>inflateInternal(inflater, R.layout.guide_setting_face_item1, null, false, component);
  }

  public static GuideSettingFaceItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideSettingFaceItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a guide_setting_face_item1 tree; the cast narrows the base
    // class's ViewDataBinding result.
    return (GuideSettingFaceItem1Binding)bind(component, view, R.layout.guide_setting_face_item1);
  }
}
