/*
 * Declares the two views of R.layout.activity_voice_command, framLayout and titleBack, as final
 * fields and offers static factories that create the binding. The inflate overloads inflate the
 * layout, either under a given parent or detached, and bind wraps a view that is already inflated.
 * The non-deprecated overloads forward to the deprecated ones with DataBindingUtil's default
 * component, and those call the ViewDataBinding helpers with the layout id.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityVoiceCommandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final AppCompatImageView titleBack;

  /**
   * Subclasses pass in the views already found in the tree; the fields are final, so they stay
   * fixed for the binding's life.
   */
  protected ActivityVoiceCommandBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout framLayout, AppCompatImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framLayout = framLayout;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityVoiceCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no effect and the tree is returned
    // detached.
    return ViewDataBinding.<ActivityVoiceCommandBinding>inflateInternal(inflater, R.layout.activity_voice_command, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceCommandBinding>inflateInternal(inflater, R.layout.activity_voice_command, null, false, component);
  }

  public static ActivityVoiceCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_voice_command tree.
    return (ActivityVoiceCommandBinding)bind(component, view, R.layout.activity_voice_command);
  }
}
