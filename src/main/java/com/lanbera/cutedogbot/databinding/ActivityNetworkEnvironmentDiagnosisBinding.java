/*
 * Exposes the views of the activity_network_environment_diagnosis layout: a central
 * ConstraintLayout, four image views, four matching text views, a hint text view and a title bar
 * view. A binding is obtained either by inflating R.layout.activity_network_environment_diagnosis
 * through an inflate overload or by wrapping an inflated tree with bind. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the ones that take it,
 * which call ViewDataBinding with the layout id. A concrete subclass finds the views and passes
 * them to the protected constructor, the only place the final fields are assigned.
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

public abstract class ActivityNetworkEnvironmentDiagnosisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout centerLayout;

  /**
   * ActivityNetworkEnvironmentDiagnosisBindingImpl fills image1 to image4 from slots 3, 5, 7 and
   * 9, each just before the text view with the same digit in slots 4, 6, 8 and 10.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  /**
   * Comes from the last slot, 11, after all four image and text pairs.
   */
  @NonNull
  public final AppCompatTextView networkHit;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final View titleBar;

  /**
   * The eleven views are stored by parameter position, so the order in which a subclass passes
   * them decides which field holds which view.
   */
  protected ActivityNetworkEnvironmentDiagnosisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout centerLayout, AppCompatImageView image1,
      AppCompatImageView image2, AppCompatImageView image3, AppCompatImageView image4,
      AppCompatTextView networkHit, AppCompatTextView text1, AppCompatTextView text2,
      AppCompatTextView text3, AppCompatTextView text4, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLayout = centerLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.networkHit = networkHit;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityNetworkEnvironmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout parameters
    // and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkEnvironmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkEnvironmentDiagnosisBinding>inflateInternal(inflater, R.layout.activity_network_environment_diagnosis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkEnvironmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkEnvironmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view is returned free for the caller to place.
    return ViewDataBinding.<ActivityNetworkEnvironmentDiagnosisBinding>inflateInternal(inflater, R.layout.activity_network_environment_diagnosis, null, false, component);
  }

  public static ActivityNetworkEnvironmentDiagnosisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkEnvironmentDiagnosisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given to ViewDataBinding.bind is fixed, and the cast assumes view was inflated
    // from this layout.
    return (ActivityNetworkEnvironmentDiagnosisBinding)bind(component, view, R.layout.activity_network_environment_diagnosis);
  }
}
