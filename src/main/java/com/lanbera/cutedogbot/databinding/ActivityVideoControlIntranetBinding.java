/*
 * Exposes five views of the activity_video_control_intranet layout as final fields: a
 * ConstraintLayout, two SurfaceViewRenderer surfaces named localView and remoteView, a FrameLayout
 * and an ImageView. Static factories either inflate that layout or wrap a view that is already
 * inflated. The convenience overloads fill in DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those pass the layout id to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

import org.webrtc.SurfaceViewRenderer;

public abstract class ActivityVideoControlIntranetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final SurfaceViewRenderer localView;

  @NonNull
  public final ConstraintLayout photoParent;

  @NonNull
  public final SurfaceViewRenderer remoteView;

  @NonNull
  public final ImageView titleBack;

  protected ActivityVideoControlIntranetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout framLayout, SurfaceViewRenderer localView,
      ConstraintLayout photoParent, SurfaceViewRenderer remoteView, ImageView titleBack) {
    // The concrete subclass passes 0 for _localFieldCount because no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.framLayout = framLayout;
    this.localView = localView;
    this.photoParent = photoParent;
    this.remoteView = remoteView;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityVideoControlIntranetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoControlIntranetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and with attachToRoot true it also
    // becomes the view's parent.
    return ViewDataBinding.<ActivityVideoControlIntranetBinding>inflateInternal(inflater, R.layout.activity_video_control_intranet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoControlIntranetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoControlIntranetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityVideoControlIntranetBinding>inflateInternal(inflater, R.layout.activity_video_control_intranet, null, false, component);
  }

  public static ActivityVideoControlIntranetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoControlIntranetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_video_control_intranet layout, or the cast
    // fails.
    return (ActivityVideoControlIntranetBinding)bind(component, view, R.layout.activity_video_control_intranet);
  }
}
