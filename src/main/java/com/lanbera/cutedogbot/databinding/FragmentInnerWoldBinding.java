/*
 * Holds typed references to the fragment_inner_wold layout: one ImageView and three TextViews,
 * passed in by a subclass constructor and kept in final fields. The inflate overloads build the
 * tree from R.layout.fragment_inner_wold through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an existing tree. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class FragmentInnerWoldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvInnerOs;

  @NonNull
  public final TextView tvsBitmap;

  @NonNull
  public final TextView tvsStop;

  /**
   * The parameter order titleBack, tvInnerOs, tvsBitmap, tvsStop must match the order the subclass
   * passes its cast views in.
   */
  protected FragmentInnerWoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleBack, TextView tvInnerOs, TextView tvsBitmap, TextView tvsStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBack = titleBack;
    this.tvInnerOs = tvInnerOs;
    this.tvsBitmap = tvsBitmap;
    this.tvsStop = tvsStop;
  }

  @NonNull
  public static FragmentInnerWoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerWoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class always inflates fragment_inner_wold.
    return ViewDataBinding.<FragmentInnerWoldBinding>inflateInternal(inflater, R.layout.fragment_inner_wold, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInnerWoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerWoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<FragmentInnerWoldBinding>inflateInternal(inflater, R.layout.fragment_inner_wold, null, false, component);
  }

  public static FragmentInnerWoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInnerWoldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_inner_wold tree.
    return (FragmentInnerWoldBinding)bind(component, view, R.layout.fragment_inner_wold);
  }
}
