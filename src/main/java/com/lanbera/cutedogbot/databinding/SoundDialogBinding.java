/*
 * Typed access to the eleven views of the sound_dialog layout: a ConstraintLayout, two plain
 * views, four image views, three text views and a SoundRecordView from the app's own widget
 * package. Callers obtain an instance by inflating sound_dialog with a static inflate overload or
 * by wrapping an existing view with bind. The short overloads supply DataBindingUtil's default
 * component and forward to the deprecated overloads that accept one. Being abstract, the class
 * gets its views from a subclass that finds them in the inflated tree and passes them to the
 * protected constructor.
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
import com.lanbera.cutedogbot.widget.auto.SoundRecordView;

public abstract class SoundDialogBinding extends ViewDataBinding {
  @NonNull
  public final View baseVv;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final View clContentBg;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgRecordBg;

  @NonNull
  public final ImageView soundLeftIv;

  @NonNull
  public final ImageView soundRightIv;

  @NonNull
  public final TextView tvSoundOk;

  @NonNull
  public final TextView tvSoundRestart;

  @NonNull
  public final TextView tvTipMessage;

  /**
   * Typed as the app's SoundRecordView rather than a framework class, so the layout element behind
   * it must be of that type or a subclass.
   */
  @NonNull
  public final SoundRecordView vSoundRecord;

  /**
   * The eleven views arrive already located. Subclasses must pass them in this parameter order,
   * which is alphabetical by field name rather than the order of the layout. _localFieldCount goes
   * to ViewDataBinding for its observable-field tracking.
   */
  protected SoundDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseVv, ConstraintLayout clBg, View clContentBg, ImageView imgCancel,
      ImageView imgRecordBg, ImageView soundLeftIv, ImageView soundRightIv, TextView tvSoundOk,
      TextView tvSoundRestart, TextView tvTipMessage, SoundRecordView vSoundRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseVv = baseVv;
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.imgCancel = imgCancel;
    this.imgRecordBg = imgRecordBg;
    this.soundLeftIv = soundLeftIv;
    this.soundRightIv = soundRightIv;
    this.tvSoundOk = tvSoundOk;
    this.tvSoundRestart = tvSoundRestart;
    this.tvTipMessage = tvTipMessage;
    this.vSoundRecord = vSoundRecord;
  }

  /**
   * The view is added to root only when attachToRoot is true. A null root also means the layout
   * params of the inflated root are not applied.
   */
  @NonNull
  public static SoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sound_dialog and returns the binding created for it, typed as
    // SoundDialogBinding.
    return ViewDataBinding.<SoundDialogBinding>inflateInternal(inflater, R.layout.sound_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must then place getRoot(), for example as a dialog's
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SoundDialogBinding>inflateInternal(inflater, R.layout.sound_dialog, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static SoundDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoundDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from sound_dialog, because the binding is looked up
    // by that layout id.
    return (SoundDialogBinding)bind(component, view, R.layout.sound_dialog);
  }
}
