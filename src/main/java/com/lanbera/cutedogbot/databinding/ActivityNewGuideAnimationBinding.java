/*
 * Gives typed access to seven views of activity_new_guide_animation and keeps them in final fields
 * set once by the protected constructor. The views are two VideoView players from the xyz.doikki
 * videoplayer library, two ConstraintLayout containers, two AppCompatImageView images and one
 * AppCompatTextView. Six static factories either inflate that layout or look up the binding of a
 * view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated form, so only those forms
 * call ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityNewGuideAnimationBinding extends ViewDataBinding {
  @NonNull
  public final VideoView audioPlay;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView envelopeBgImage;

  @NonNull
  public final ConstraintLayout envelopeBgLayout;

  @NonNull
  public final AppCompatTextView envelopeButton;

  @NonNull
  public final AppCompatImageView envelopePhoto;

  @NonNull
  public final VideoView videoView;

  /**
   * A subclass hands over the views in this exact order; audioPlay and videoView share a type, as
   * do the two ConstraintLayout and the two image arguments, so swapping either pair would still
   * compile.
   */
  protected ActivityNewGuideAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoView audioPlay, ConstraintLayout constraintLayout,
      AppCompatImageView envelopeBgImage, ConstraintLayout envelopeBgLayout,
      AppCompatTextView envelopeButton, AppCompatImageView envelopePhoto, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlay = audioPlay;
    this.constraintLayout = constraintLayout;
    this.envelopeBgImage = envelopeBgImage;
    this.envelopeBgLayout = envelopeBgLayout;
    this.envelopeButton = envelopeButton;
    this.envelopePhoto = envelopePhoto;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityNewGuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityNewGuideAnimationBinding>inflateInternal(inflater, R.layout.activity_new_guide_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuideAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityNewGuideAnimationBinding>inflateInternal(inflater, R.layout.activity_new_guide_animation, null, false, component);
  }

  @NonNull
  public static ActivityNewGuideAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuideAnimationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_new_guide_animation.
    return (ActivityNewGuideAnimationBinding)bind(component, view, R.layout.activity_new_guide_animation);
  }
}
