/*
 * Exposes the recording controls of the innerworld_record_dialog_item layout. These are a
 * CameraShutterButton, the time text with its unit and background, a ConstraintLayout Group over
 * the time views, and a back image. The static inflate and bind overloads create or find the
 * binding for that layout id. InnerworldRecordDialogItemBindingImpl supplies the located views to
 * the constructor and keeps the rebind state.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton;

public abstract class InnerworldRecordDialogItemBinding extends ViewDataBinding {
  /**
   * CameraShutterButton comes from this app's photo widget package. The binding only holds a
   * reference to it.
   */
  @NonNull
  public final CameraShutterButton recordCiclerbtn;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final View recordTimeBg;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing this one
   * field can therefore show or hide the time views together.
   */
  @NonNull
  public final Group recordTimeGroup;

  @NonNull
  public final TextView recordTimeUnit;

  @NonNull
  public final AppCompatImageView titleBack;

  /**
   * The parameters are in field order. The subclass must pass each located view to the matching
   * slot, because a swap of two TextViews would compile but bind the wrong view.
   */
  protected InnerworldRecordDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraShutterButton recordCiclerbtn, TextView recordTime,
      View recordTimeBg, Group recordTimeGroup, TextView recordTimeUnit,
      AppCompatImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordCiclerbtn = recordCiclerbtn;
    this.recordTime = recordTime;
    this.recordTimeBg = recordTimeBg;
    this.recordTimeGroup = recordTimeGroup;
    this.recordTimeUnit = recordTimeUnit;
    this.titleBack = titleBack;
  }

  /**
   * With attachToRoot true the views join root immediately. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static InnerworldRecordDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InnerworldRecordDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InnerworldRecordDialogItemBinding>inflateInternal(inflater, R.layout.innerworld_record_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static InnerworldRecordDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent, so the returned root is detached and has no parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static InnerworldRecordDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InnerworldRecordDialogItemBinding>inflateInternal(inflater, R.layout.innerworld_record_dialog_item, null, false, component);
  }

  public static InnerworldRecordDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an innerworld_record_dialog_item inflation. The binding found is
   * cast to this type.
   */
  @Deprecated
  public static InnerworldRecordDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InnerworldRecordDialogItemBinding)bind(component, view, R.layout.innerworld_record_dialog_item);
  }
}
