/*
 * Holds typed references to the eleven views of the activity_new_guide_first_activity layout and
 * provides the static entry points that create them. Each inflate overload and bind passes this
 * layout's resource ID to ViewDataBinding. That yields a subclass instance whose constructor fills
 * these final fields from the inflated tree, so callers read the fields instead of looking views
 * up by ID. The overloads without a component argument only add DataBindingUtil's default
 * component and forward to their deprecated counterparts.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.OnInterceptConstraintLayout;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityNewGuideFirstActivityBinding extends ViewDataBinding {
  @NonNull
  public final VideoView audioNichengPlay;

  @NonNull
  public final VideoView audioPlay;

  @NonNull
  public final AppCompatTextView bottomHit;

  /**
   * The layout's root view. The subclass fills it from slot 0 of the mapped views, the one slot
   * with no ID entry.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final OnInterceptConstraintLayout guideBubbleBg;

  @NonNull
  public final ConstraintLayout guideBubbleContent;

  @NonNull
  public final AppCompatTextView guideButtonNext;

  @NonNull
  public final NestedScrollView guideContentScroll;

  @NonNull
  public final AppCompatTextView guideSkip;

  @NonNull
  public final AppCompatTextView guideTopTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Takes the views in a fixed order that the subclass matches slot by slot. _localFieldCount is
   * the number of observable fields the binding watches, and the subclass passes 0.
   */
  protected ActivityNewGuideFirstActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoView audioNichengPlay, VideoView audioPlay, AppCompatTextView bottomHit, ConstraintLayout constraintLayout, OnInterceptConstraintLayout guideBubbleBg, ConstraintLayout guideBubbleContent, AppCompatTextView guideButtonNext, NestedScrollView guideContentScroll, AppCompatTextView guideSkip, AppCompatTextView guideTopTitle, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioNichengPlay = audioNichengPlay;
    this.audioPlay = audioPlay;
    this.bottomHit = bottomHit;
    this.constraintLayout = constraintLayout;
    this.guideBubbleBg = guideBubbleBg;
    this.guideBubbleContent = guideBubbleContent;
    this.guideButtonNext = guideButtonNext;
    this.guideContentScroll = guideContentScroll;
    this.guideSkip = guideSkip;
    this.guideTopTitle = guideTopTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityNewGuideFirstActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout params for the new root view. A null root gives a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuideFirstActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuideFirstActivityBinding>inflateInternal(inflater, R.layout.activity_new_guide_first_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuideFirstActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes on to pass a null parent and attachToRoot false, so the caller must place the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuideFirstActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuideFirstActivityBinding>inflateInternal(inflater, R.layout.activity_new_guide_first_activity, null, false, component);
  }

  public static ActivityNewGuideFirstActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGuideFirstActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The view is expected
    // to be the root of activity_new_guide_first_activity, and the cast assumes the returned
    // binding belongs to this layout.
    return (ActivityNewGuideFirstActivityBinding)bind(component, view, R.layout.activity_new_guide_first_activity);
  }
}
