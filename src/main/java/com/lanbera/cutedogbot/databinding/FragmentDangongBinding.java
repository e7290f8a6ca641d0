/*
 * Holds typed references to the views of the fragment_dangong layout: a FrameLayout container and
 * two TextViews, which a subclass passes in through the constructor. The inflate overloads create
 * a new tree from R.layout.fragment_dangong through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the fuller form.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class FragmentDangongBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvsBitmap;

  @NonNull
  public final TextView tvsBitmap2;

  /**
   * Only stores the references; the subclass has already looked up and cast each view.
   */
  protected FragmentDangongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, TextView tvsBitmap, TextView tvsBitmap2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tvsBitmap = tvsBitmap;
    this.tvsBitmap2 = tvsBitmap2;
  }

  @NonNull
  public static FragmentDangongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDangongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class always inflates fragment_dangong.
    return ViewDataBinding.<FragmentDangongBinding>inflateInternal(inflater, R.layout.fragment_dangong, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDangongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDangongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root is detached.
    return ViewDataBinding.<FragmentDangongBinding>inflateInternal(inflater, R.layout.fragment_dangong, null, false, component);
  }

  public static FragmentDangongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDangongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_dangong tree.
    return (FragmentDangongBinding)bind(component, view, R.layout.fragment_dangong);
  }
}
