/*
 * Exposes two image views and two text views of the guide_voice_dialog layout as final fields. It
 * creates them either by inflating that layout or by binding a view that was already inflated. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * component-taking overloads, which hand the fixed layout id to ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class GuideVoiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView gdImage1;

  @NonNull
  public final AppCompatImageView gdImage2;

  @NonNull
  public final AppCompatTextView gdText1;

  @NonNull
  public final AppCompatTextView gdText2;

  /**
   * The subclass passes in the views it has found. They are kept in final fields, so they never
   * change for the life of this binding.
   */
  protected GuideVoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView gdImage1, AppCompatImageView gdImage2, AppCompatTextView gdText1,
      AppCompatTextView gdText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdImage1 = gdImage1;
    this.gdImage2 = gdImage2;
    this.gdText1 = gdText1;
    this.gdText2 = gdText2;
  }

  /**
   * Passing a non-null root with attachToRoot false gives the new views correct layout parameters
   * without adding them to root.
   */
  @NonNull
  public static GuideVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideVoiceDialogBinding>inflateInternal(inflater, R.layout.guide_voice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GuideVoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false every time, so the caller is responsible for placing
   * the returned root view, for example as a dialog's content.
   */
  @NonNull
  @Deprecated
  public static GuideVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideVoiceDialogBinding>inflateInternal(inflater, R.layout.guide_voice_dialog, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view that was inflated from guide_voice_dialog and casts
   * it to this type.
   */
  public static GuideVoiceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideVoiceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuideVoiceDialogBinding)bind(component, view, R.layout.guide_voice_dialog);
  }
}
