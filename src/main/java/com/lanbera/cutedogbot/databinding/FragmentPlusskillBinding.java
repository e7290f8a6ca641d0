/*
 * Declares typed handles to four views of the fragment_plusskill layout (a Group, two text views
 * and a plain View) and the static entry points that create or attach a binding for it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_plusskill, and
 * each bind overload ends in the library's bind with the same id. Callers therefore get the
 * layout's concrete subclass back as this abstract type. The overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class FragmentPlusskillBinding extends ViewDataBinding {
  @NonNull
  public final Group gpGuide;

  @NonNull
  public final AppCompatTextView tvsBitmap;

  @NonNull
  public final AppCompatTextView tvsBitmap2;

  @NonNull
  public final View vwGuide;

  /**
   * Receives views that the subclass has already located in the inflated tree; each field is
   * assigned once here and cannot change afterwards.
   */
  protected FragmentPlusskillBinding(Object _bindingComponent, View _root, int _localFieldCount, Group gpGuide, AppCompatTextView tvsBitmap, AppCompatTextView tvsBitmap2, View vwGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpGuide = gpGuide;
    this.tvsBitmap = tvsBitmap;
    this.tvsBitmap2 = tvsBitmap2;
    this.vwGuide = vwGuide;
  }

  @NonNull
  public static FragmentPlusskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlusskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlusskillBinding>inflateInternal(inflater, R.layout.fragment_plusskill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlusskillBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated detached, with a null root and attachToRoot false,
    // as the two-argument overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlusskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlusskillBinding>inflateInternal(inflater, R.layout.fragment_plusskill, null, false, component);
  }

  public static FragmentPlusskillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlusskillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_plusskill layout, because the
    // library builds the binding from this layout id.
    return (FragmentPlusskillBinding)bind(component, view, R.layout.fragment_plusskill);
  }
}
