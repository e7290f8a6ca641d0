/*
 * Declares typed handles for nine views of the guide animation layout and static ways to obtain a
 * binding. One way inflates that layout, with or without a parent; the other binds a view tree
 * already inflated from it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_guide_animation, and those without a component argument pass DataBindingUtil's
 * default component. The fields are final, and a concrete subclass sets them once through the
 * constructor after it has located the views.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityGuideAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animatorBg;

  @NonNull
  public final ConstraintLayout envelopeBg;

  @NonNull
  public final AppCompatImageView envelopeBgImage;

  @NonNull
  public final TextView firstTakePicture;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView noTakePicture;

  @NonNull
  public final AppCompatImageView photoPicture;

  @NonNull
  public final View photoPictureBg;

  /**
   * _localFieldCount tells the parent how many observable fields to track. The view arguments
   * arrive in the same order as the fields they fill.
   */
  protected ActivityGuideAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout animatorBg, ConstraintLayout envelopeBg, AppCompatImageView envelopeBgImage,
      TextView firstTakePicture, AppCompatImageView imageView, View line, TextView noTakePicture,
      AppCompatImageView photoPicture, View photoPictureBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatorBg = animatorBg;
    this.envelopeBg = envelopeBg;
    this.envelopeBgImage = envelopeBgImage;
    this.firstTakePicture = firstTakePicture;
    this.imageView = imageView;
    this.line = line;
    this.noTakePicture = noTakePicture;
    this.photoPicture = photoPicture;
    this.photoPictureBg = photoPictureBg;
  }

  @NonNull
  public static ActivityGuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new tree joins root follows LayoutInflater's rules: it is attached only when
    // root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged, so a null here reaches inflateInternal
    // as null.
    return ViewDataBinding.<ActivityGuideAnimationBinding>inflateInternal(inflater, R.layout.activity_guide_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ActivityGuideAnimationBinding>inflateInternal(inflater, R.layout.activity_guide_animation, null, false, component);
  }

  public static ActivityGuideAnimationBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding tied to view under this layout id and casts the result
    // to this type.
    return (ActivityGuideAnimationBinding)bind(component, view, R.layout.activity_guide_animation);
  }
}
