/*
 * Exposes six views of the activity_video_edit layout as typed final fields: a VideoView from the
 * imported player package, the app's ProgressView, a ConstraintLayout and three text views. A
 * concrete subclass fills every field once, through the protected constructor. Instances come from
 * the inflate overloads, which inflate the layout, or from bind on an existing view. The overloads
 * without a component supply DataBindingUtil's default one and forward to the overloads that take
 * it.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ProgressView;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final VideoView editVideoPlayer;

  @NonNull
  public final ProgressView pbProgress;

  @NonNull
  public final TextView pbProgressLength;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView takePhotoRemake;

  @NonNull
  public final TextView takePhotoSave;

  /**
   * Parameters follow field-name order, and the subclass must keep that order. The three TextView
   * parameters accept one another's views without a compile error.
   */
  protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView editVideoPlayer, ProgressView pbProgress, TextView pbProgressLength,
      ConstraintLayout progressLayout, TextView takePhotoRemake, TextView takePhotoSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editVideoPlayer = editVideoPlayer;
    this.pbProgress = pbProgress;
    this.pbProgressLength = pbProgressLength;
    this.progressLayout = progressLayout;
    this.takePhotoRemake = takePhotoRemake;
    this.takePhotoSave = takePhotoSave;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, null, false, component);
  }

  public static ActivityVideoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed with the view makes the result an activity_video_edit binding, so the
    // downcast holds.
    return (ActivityVideoEditBinding)bind(component, view, R.layout.activity_video_edit);
  }
}
