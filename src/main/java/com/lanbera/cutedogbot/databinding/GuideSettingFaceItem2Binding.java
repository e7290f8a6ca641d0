/*
 * Gives typed access to the image, the PrinterTextView title and the root ConstraintLayout of the
 * guide_setting_face_item2 layout. The inflate overloads create that tree through
 * ViewDataBinding.inflateInternal and the bind overloads attach to one already inflated, both
 * keyed by R.layout.guide_setting_face_item2 and both falling back to DataBindingUtil's default
 * component when none is passed, while GuideSettingFaceItem2BindingImpl supplies the views to the
 * constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.PrinterTextView;

public abstract class GuideSettingFaceItem2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView guideSettingFaceImage;

  @NonNull
  public final PrinterTextView guideSettingFaceTitle;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Fields are final, so this call is the one place they are set; GuideSettingFaceItem2BindingImpl
   * passes 0 observed fields.
   */
  protected GuideSettingFaceItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView guideSettingFaceImage, PrinterTextView guideSettingFaceTitle,
      ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideSettingFaceImage = guideSettingFaceImage;
    this.guideSettingFaceTitle = guideSettingFaceTitle;
    this.layout = layout;
  }

  @NonNull
  public static GuideSettingFaceItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideSettingFaceItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; parent is also used for the root's
    // layout parameters.
    return ViewDataBinding.<GuideSettingFaceItem2Binding>inflateInternal(inflater, R.layout.guide_setting_face_item2, parent, attachToParent, component);
  }

  @NonNull
  public static GuideSettingFaceItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideSettingFaceItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideSettingFaceItem2Binding>inflateInternal(inflater, R.layout.guide_setting_face_item2, null, false, component);
  }

  public static GuideSettingFaceItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideSettingFaceItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the base class's ViewDataBinding
    // result.
    return (GuideSettingFaceItem2Binding)bind(component, view, R.layout.guide_setting_face_item2);
  }
}
