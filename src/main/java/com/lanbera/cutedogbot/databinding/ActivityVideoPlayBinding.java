/*
 * Abstract holder for the video play layout's bound views: an included content view and a
 * VideoView, both fixed at construction. Its static factories either inflate activity_video_play
 * or attach to an already inflated view. Each short overload supplies DataBindingUtil's default
 * component and delegates to a deprecated overload, which asks ViewDataBinding for the concrete
 * binding of that layout.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final View includeContent;

  @NonNull
  public final VideoView videoPreview;

  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeContent, VideoView videoPreview) {
    // The field count tells the base class how many observable fields subclasses may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContent = includeContent;
    this.videoPreview = videoPreview;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and without parent layout params.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views of an existing activity_video_play hierarchy instead of inflating new ones.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
