/*
 * Holds typed references to the views of the guide_voice_item layout, among them a
 * ConstraintLayout Group, two plain Views, a PrinterTextView, two image views and a PAGView from
 * the libpag library. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an already inflated tree through
 * ViewDataBinding.bind, each with R.layout.guide_voice_item and with DataBindingUtil's default
 * component unless one is supplied. The constructor stores every view it receives in a final
 * field.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.PrinterTextView;

import org.libpag.PAGView;

public abstract class GuideVoiceItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility applies to all the views it references at
   * once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View guideVoiceBg;

  @NonNull
  public final View guideVoiceFirst;

  @NonNull
  public final PrinterTextView guideVoiceHit;

  @NonNull
  public final AppCompatImageView guideVoiceImage;

  /**
   * A libpag view that plays PAG animation files; this class only holds the reference.
   */
  @NonNull
  public final PAGView guideVoicePag;

  @NonNull
  public final AppCompatImageView guideVoiceProgress;

  /**
   * Parameters follow the field order, so a subclass must pass each located view in the matching
   * position.
   */
  protected GuideVoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, View guideVoiceBg, View guideVoiceFirst, PrinterTextView guideVoiceHit,
      AppCompatImageView guideVoiceImage, PAGView guideVoicePag,
      AppCompatImageView guideVoiceProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.guideVoiceBg = guideVoiceBg;
    this.guideVoiceFirst = guideVoiceFirst;
    this.guideVoiceHit = guideVoiceHit;
    this.guideVoiceImage = guideVoiceImage;
    this.guideVoicePag = guideVoicePag;
    this.guideVoiceProgress = guideVoiceProgress;
  }

  @NonNull
  public static GuideVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<GuideVoiceItemBinding>inflateInternal(inflater, R.layout.guide_voice_item, parent, attachToParent, component);
  }

  @NonNull
  public static GuideVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached and without layout parameters from a parent.
    return ViewDataBinding.<GuideVoiceItemBinding>inflateInternal(inflater, R.layout.guide_voice_item, null, false, component);
  }

  public static GuideVoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideVoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a guide_voice_item tree; the cast narrows the base class
    // result.
    return (GuideVoiceItemBinding)bind(component, view, R.layout.guide_voice_item);
  }
}
