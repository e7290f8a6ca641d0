/*
 * Holds typed references to the three views of the activity_sub_title_video_play layout: a
 * ConstraintLayout, an AppCompatTextView and a VideoView from the doikki video player library.
 * Each is set once in the constructor. The inflate overloads build a new tree from the layout, and
 * the bind overloads wrap one that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms. Those call ViewDataBinding with
 * R.layout.activity_sub_title_video_play and return the subclass that assigns the fields.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivitySubTitleVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout includeContent;

  @NonNull
  public final AppCompatTextView srtText;

  /**
   * Typed as the player library's VideoView, so the layout must declare that exact class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final VideoView videoview;

  /**
   * The parameter order must match the order in which the subclass passes its slots. Base
   * initialization happens before the fields are stored.
   */
  protected ActivitySubTitleVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout includeContent, AppCompatTextView srtText, VideoView videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContent = includeContent;
    this.srtText = srtText;
    this.videoview = videoview;
  }

  /**
   * A non-null root gives the new tree its layout params, and attachToRoot decides whether the
   * tree is also added to that root.
   */
  @NonNull
  public static ActivitySubTitleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubTitleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubTitleVideoPlayBinding>inflateInternal(inflater, R.layout.activity_sub_title_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubTitleVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubTitleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubTitleVideoPlayBinding>inflateInternal(inflater, R.layout.activity_sub_title_video_play, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_sub_title_video_play and casts the base result
   * to this type.
   */
  public static ActivitySubTitleVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubTitleVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubTitleVideoPlayBinding)bind(component, view, R.layout.activity_sub_title_video_play);
  }
}
