/*
 * Holds typed references to three views of the home_guide_ostips_layout layout: its
 * ConstraintLayout and two text views. It also offers static ways to create the binding. Each
 * inflate overload ends in inflateInternal with R.layout.home_guide_ostips_layout, while bind
 * returns the binding for a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A subclass constructor supplies the views,
 * and the final fields keep them for the binding's life.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class HomeGuideOstipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout guide0sTipLayout;

  @NonNull
  public final AppCompatTextView osNext;

  @NonNull
  public final AppCompatTextView osTips;

  protected HomeGuideOstipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout guide0sTipLayout, AppCompatTextView osNext, AppCompatTextView osTips) {
    // _localFieldCount is the number of observable fields the subclass watches and goes straight
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.guide0sTipLayout = guide0sTipLayout;
    this.osNext = osNext;
    this.osTips = osTips;
  }

  @NonNull
  public static HomeGuideOstipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters but the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGuideOstipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeGuideOstipsLayoutBinding>inflateInternal(inflater, R.layout.home_guide_ostips_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeGuideOstipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGuideOstipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<HomeGuideOstipsLayoutBinding>inflateInternal(inflater, R.layout.home_guide_ostips_layout, null, false, component);
  }

  public static HomeGuideOstipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGuideOstipsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to produce for view; the result is cast to
    // this class.
    return (HomeGuideOstipsLayoutBinding)bind(component, view, R.layout.home_guide_ostips_layout);
  }
}
