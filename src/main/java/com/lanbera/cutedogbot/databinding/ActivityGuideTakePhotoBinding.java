/*
 * Declares typed handles for thirteen views of the guide take-photo layout, including a CameraView
 * from a separate widget package. It also provides static entry points that inflate that layout or
 * bind an already inflated tree to it. Each inflate overload ends in inflateInternal with
 * R.layout.activity_guide_take_photo, and the forms without a component argument supply
 * DataBindingUtil's default component. The handles are final, and a concrete subclass passes them
 * to the constructor once it has located the views.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.photorecord.widget.camera.ui.CameraView;

public abstract class ActivityGuideTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView brainTitle;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView photoFrameLocation;

  /**
   * One of two ConstraintLayout handles; the other is titleConnectBrainBg. The declared type lets
   * constraint-specific methods be called without a cast.
   */
  @NonNull
  public final ConstraintLayout photoParent;

  @NonNull
  public final TextView photoPositionHint;

  @NonNull
  public final AppCompatImageView previewImage;

  /**
   * A ConstraintLayout Group applies visibility to its referenced views as a set, so changing it
   * can affect handles such as previewImage together.
   */
  @NonNull
  public final Group previewImageGroup;

  /**
   * The only handle whose type comes from outside this app's own widget package and AndroidX.
   * Callers get a CameraView directly, with no cast.
   */
  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final AppCompatTextView reloadTake;

  @NonNull
  public final AppCompatImageView titleBarinIcon;

  @NonNull
  public final ConstraintLayout titleConnectBrainBg;

  @NonNull
  public final TextView titleOsTv;

  @NonNull
  public final AppCompatTextView usePhoto;

  /**
   * _localFieldCount goes to the parent. The thirteen views arrive in field order, which a
   * subclass must follow when it casts its slots.
   */
  protected ActivityGuideTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView brainTitle, View overlay, ImageView photoFrameLocation,
      ConstraintLayout photoParent, TextView photoPositionHint, AppCompatImageView previewImage,
      Group previewImageGroup, CameraView recordCameraView, AppCompatTextView reloadTake,
      AppCompatImageView titleBarinIcon, ConstraintLayout titleConnectBrainBg, TextView titleOsTv,
      AppCompatTextView usePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brainTitle = brainTitle;
    this.overlay = overlay;
    this.photoFrameLocation = photoFrameLocation;
    this.photoParent = photoParent;
    this.photoPositionHint = photoPositionHint;
    this.previewImage = previewImage;
    this.previewImageGroup = previewImageGroup;
    this.recordCameraView = recordCameraView;
    this.reloadTake = reloadTake;
    this.titleBarinIcon = titleBarinIcon;
    this.titleConnectBrainBg = titleConnectBrainBg;
    this.titleOsTv = titleOsTv;
    this.usePhoto = usePhoto;
  }

  @NonNull
  public static ActivityGuideTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching follows LayoutInflater: only with a non-null root and attachToRoot true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths for this binding end here, with the layout id fixed to
    // activity_guide_take_photo.
    return ViewDataBinding.<ActivityGuideTakePhotoBinding>inflateInternal(inflater, R.layout.activity_guide_take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller places the returned root in a
    // container.
    return ViewDataBinding.<ActivityGuideTakePhotoBinding>inflateInternal(inflater, R.layout.activity_guide_take_photo, null, false, component);
  }

  public static ActivityGuideTakePhotoBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding tied to view for this layout id and casts the result to this type.
    return (ActivityGuideTakePhotoBinding)bind(component, view, R.layout.activity_guide_take_photo);
  }
}
