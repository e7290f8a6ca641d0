/*
 * Holds typed references to four views of the fragment_quest layout (a FrameLayout, two image
 * views and a text view) plus the static factories that produce a binding for that layout. All
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.fragment_quest, and the
 * bind overloads reach the library's bind with the same id. The shorter forms supply
 * DataBindingUtil.getDefaultComponent() as the component. The object returned is a concrete
 * subclass that fills the four final fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class FragmentQuestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flutterLayout;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final AppCompatImageView mediaBg;

  @NonNull
  public final AppCompatTextView mediaText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the view arguments must already have
   * been found in the inflated tree.
   */
  protected FragmentQuestBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flutterLayout, AppCompatImageView imageBg, AppCompatImageView mediaBg, AppCompatTextView mediaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flutterLayout = flutterLayout;
    this.imageBg = imageBg;
    this.mediaBg = mediaBg;
    this.mediaText = mediaText;
  }

  @NonNull
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentQuestBinding>inflateInternal(inflater, R.layout.fragment_quest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentQuestBinding>inflateInternal(inflater, R.layout.fragment_quest, null, false, component);
  }

  public static FragmentQuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_quest layout, or the binding the library builds for this
    // id will not match the cast.
    return (FragmentQuestBinding)bind(component, view, R.layout.fragment_quest);
  }
}
