/*
 * Gives typed access to the views of the loona_change_guide layout and provides static factories
 * that inflate that layout or bind an already inflated tree. Every inflate variant reaches
 * ViewDataBinding.inflateInternal, and every bind variant reaches ViewDataBinding.bind, with
 * R.layout.loona_change_guide. The library supplies the concrete binding, and this class casts it.
 * The protected constructor sets each final view field once, with values that
 * LoonaChangeGuideBindingImpl pulls out of the inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class LoonaChangeGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cardBg;

  @NonNull
  public final RecyclerView cardChangeRecyclerview;

  @NonNull
  public final View clickView;

  @NonNull
  public final AppCompatImageView downGuide;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView loonaChangeTip;

  /**
   * Stores the views in the order given. _localFieldCount goes to ViewDataBinding, and the Impl
   * passes 0, so no fields are observed.
   */
  protected LoonaChangeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cardBg, RecyclerView cardChangeRecyclerview, View clickView, AppCompatImageView downGuide, ConstraintLayout layoutRoot, AppCompatTextView loonaChangeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBg = cardBg;
    this.cardChangeRecyclerview = cardChangeRecyclerview;
    this.clickView = clickView;
    this.downGuide = downGuide;
    this.layoutRoot = layoutRoot;
    this.loonaChangeTip = loonaChangeTip;
  }

  @NonNull
  public static LoonaChangeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view joins root. Otherwise root only contributes layout
    // parameters, and the view stays detached.
    return ViewDataBinding.<LoonaChangeGuideBinding>inflateInternal(inflater, R.layout.loona_change_guide, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaChangeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaChangeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back unattached.
    return ViewDataBinding.<LoonaChangeGuideBinding>inflateInternal(inflater, R.layout.loona_change_guide, null, false, component);
  }

  public static LoonaChangeGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaChangeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a loona_change_guide layout, since the library
    // picks the binding by that layout id.
    return (LoonaChangeGuideBinding)bind(component, view, R.layout.loona_change_guide);
  }
}
