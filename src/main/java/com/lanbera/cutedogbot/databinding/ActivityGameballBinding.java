/*
 * Gives typed access to three views of the activity_gameball layout: a ConstraintLayout, a
 * FrameLayout and an AppCompatImageView. The static inflate and bind methods pass
 * R.layout.activity_gameball to the ViewDataBinding helpers, which create the concrete binding and
 * hand it the views through the protected constructor. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityGameballBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Only stores the views it is given; the fields are final, so they cannot be reassigned after
   * construction.
   */
  protected ActivityGameballBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout framLayout, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.framLayout = framLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static ActivityGameballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout params, and with attachToRoot true the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameballBinding>inflateInternal(inflater, R.layout.activity_gameball, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ActivityGameballBinding>inflateInternal(inflater, R.layout.activity_gameball, null, false, component);
  }

  public static ActivityGameballBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameballBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of
    // ActivityGameballBinding.
    return (ActivityGameballBinding)bind(component, view, R.layout.activity_gameball);
  }
}
