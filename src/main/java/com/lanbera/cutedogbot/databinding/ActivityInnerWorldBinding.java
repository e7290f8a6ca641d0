/*
 * Holds typed references to the root and ten id'd views of the activity_inner_world layout, among
 * them a VideoView from the doikki player library, plus static factories that inflate the layout
 * or bind to an existing root view. The no-component overloads pass DataBindingUtil's default
 * component to their component-taking versions, which delegate to ViewDataBinding. The concrete
 * subclass then fills these final fields through the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityInnerWorldBinding extends ViewDataBinding {
  /**
   * Unlike layouts whose root the subclass keeps privately, this field receives the root view
   * itself, slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView executeVoiceMessage2;

  @NonNull
  public final FrameLayout fvContainer;

  @NonNull
  public final AppCompatTextView guideBottomMessage;

  @NonNull
  public final AppCompatImageView innerWorldBack;

  @NonNull
  public final AppCompatImageView innerWorldImage;

  @NonNull
  public final AppCompatImageView innerworldBg;

  @NonNull
  public final AppCompatTextView lookTitle;

  @NonNull
  public final AppCompatImageView openCamera;

  @NonNull
  public final AppCompatTextView replaceVoice;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments are matched by position, and four views share AppCompatImageView and four share
   * AppCompatTextView. A reordering in the subclass would therefore still compile while wiring the
   * wrong views.
   */
  protected ActivityInnerWorldBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, AppCompatTextView executeVoiceMessage2, FrameLayout fvContainer, AppCompatTextView guideBottomMessage, AppCompatImageView innerWorldBack, AppCompatImageView innerWorldImage, AppCompatImageView innerworldBg, AppCompatTextView lookTitle, AppCompatImageView openCamera, AppCompatTextView replaceVoice, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.executeVoiceMessage2 = executeVoiceMessage2;
    this.fvContainer = fvContainer;
    this.guideBottomMessage = guideBottomMessage;
    this.innerWorldBack = innerWorldBack;
    this.innerWorldImage = innerWorldImage;
    this.innerworldBg = innerworldBg;
    this.lookTitle = lookTitle;
    this.openCamera = openCamera;
    this.replaceVoice = replaceVoice;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityInnerWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned view is not added to root, though root still shapes its
    // layout params; a null root gives neither.
    return ViewDataBinding.<ActivityInnerWorldBinding>inflateInternal(inflater, R.layout.activity_inner_world, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInnerWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view gets no parent layout params, and the caller must attach
    // it, for example with setContentView.
    return ViewDataBinding.<ActivityInnerWorldBinding>inflateInternal(inflater, R.layout.activity_inner_world, null, false, component);
  }

  public static ActivityInnerWorldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInnerWorldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library chooses the binding class by the layout id given here.
    return (ActivityInnerWorldBinding)bind(component, view, R.layout.activity_inner_world);
  }
}
