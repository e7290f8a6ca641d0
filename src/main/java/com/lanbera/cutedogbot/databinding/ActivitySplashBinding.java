/*
 * Holds typed references to the eleven views of the activity_splash layout. These are two
 * ConstraintLayouts, three AppCompatImageViews, five AppCompatTextViews and a ProgressBar, each
 * stored once by the constructor. The inflate overloads create the tree from the layout, and the
 * bind overloads wrap one that already exists. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.activity_splash and return the subclass that fills these fields.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView ivDialogBg;

  @NonNull
  public final AppCompatImageView ivLanunch;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView securityAgree;

  @NonNull
  public final AppCompatTextView securityContent;

  @NonNull
  public final AppCompatTextView securityNoAgree;

  @NonNull
  public final AppCompatTextView securityTitle;

  /**
   * A standard ProgressBar, so its progress and visibility are driven by whoever holds this
   * binding, not by the binding itself.
   */
  @NonNull
  public final ProgressBar syncProgress;

  /**
   * A separate ConstraintLayout from clBg, so it can be shown or hidden as one unit apart from the
   * rest of the screen.
   */
  @NonNull
  public final ConstraintLayout syncProgressLayout;

  @NonNull
  public final AppCompatTextView syncProgressLength;

  /**
   * The view parameters must come in the same order as the subclass's slots 1 to 11. The super
   * call sets up the base binding before the fields are stored.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBg, AppCompatImageView ivDialogBg, AppCompatImageView ivLanunch, AppCompatImageView logo, AppCompatTextView securityAgree, AppCompatTextView securityContent, AppCompatTextView securityNoAgree, AppCompatTextView securityTitle, ProgressBar syncProgress, ConstraintLayout syncProgressLayout, AppCompatTextView syncProgressLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivDialogBg = ivDialogBg;
    this.ivLanunch = ivLanunch;
    this.logo = logo;
    this.securityAgree = securityAgree;
    this.securityContent = securityContent;
    this.securityNoAgree = securityNoAgree;
    this.securityTitle = securityTitle;
    this.syncProgress = syncProgress;
    this.syncProgressLayout = syncProgressLayout;
    this.syncProgressLength = syncProgressLength;
  }

  /**
   * Creates a new tree from activity_splash. A non-null root gives layout params, and attachToRoot
   * decides whether the tree is also added to it.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding the base inflation builds, so it must match this type for
    // the cast to hold.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_splash, resolved through the base bind with the
   * default component.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
