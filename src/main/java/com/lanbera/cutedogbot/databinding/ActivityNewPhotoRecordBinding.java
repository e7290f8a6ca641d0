/*
 * Gives typed access to five views of activity_new_photo_record: two FrameLayouts, a
 * ConstraintLayout Group, a text view and a plain View. It also provides static inflate and bind
 * factories. ViewDataBinding inflates or binds the layout by resource ID, and the resulting
 * subclass passes the views into the constructor, which stores them in order. The overloads
 * without a component argument forward with DataBindingUtil's default component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityNewPhotoRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fvContainer;

  @NonNull
  public final FrameLayout fvContainerGame;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references rather than
   * drawing anything itself.
   */
  @NonNull
  public final Group gpPhoto;

  @NonNull
  public final AppCompatTextView tvInnerOs;

  @NonNull
  public final View vwPhoto;

  /**
   * The parameters follow the subclass's slot order 1 to 5; _localFieldCount is 0 because no
   * observable fields are watched.
   */
  protected ActivityNewPhotoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fvContainer, FrameLayout fvContainerGame, Group gpPhoto, AppCompatTextView tvInnerOs, View vwPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fvContainer = fvContainer;
    this.fvContainerGame = fvContainerGame;
    this.gpPhoto = gpPhoto;
    this.tvInnerOs = tvInnerOs;
    this.vwPhoto = vwPhoto;
  }

  @NonNull
  public static ActivityNewPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; with a null root it stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPhotoRecordBinding>inflateInternal(inflater, R.layout.activity_new_photo_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPhotoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the root unattached.
    return ViewDataBinding.<ActivityNewPhotoRecordBinding>inflateInternal(inflater, R.layout.activity_new_photo_record, null, false, component);
  }

  public static ActivityNewPhotoRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPhotoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root view of activity_new_photo_record instead of inflating a new one.
    return (ActivityNewPhotoRecordBinding)bind(component, view, R.layout.activity_new_photo_record);
  }
}
