/*
 * Gives typed, final references to the fifteen views of the fragment_actionselect2 layout, plus
 * static factories that either inflate that layout or bind to a tree already inflated from it.
 * Every factory ends in ViewDataBinding with R.layout.fragment_actionselect2.
 * FragmentActionselect2BindingImpl supplies the view references through the protected constructor,
 * so callers reach the views through these fields instead of looking them up by id.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.indicator.MagicIndicator;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class FragmentActionselect2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionBg;

  @NonNull
  public final CardView actionCardView;

  @NonNull
  public final RecyclerView actionSelectList;

  @NonNull
  public final VideoView actionVideoView;

  /**
   * The layout's root view. The subclass takes it from slot 0 of the mapped views and takes every
   * other field from slots 1 to 14.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivEnlarge;

  @NonNull
  public final AppCompatImageView ivSevere;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final AppCompatTextView tvActionConfirm;

  @NonNull
  public final AppCompatTextView tvActionEmpty;

  @NonNull
  public final AppCompatTextView tvActionTips;

  @NonNull
  public final AppCompatTextView tvSevere;

  /**
   * A ConstraintLayout Group, so one visibility change here applies to each view the group
   * references in the layout.
   */
  @NonNull
  public final Group videoGroup;

  @NonNull
  public final AppCompatImageView videoviewClose;

  @NonNull
  public final View vwSevereBg;

  /**
   * Hands the component, the root and the count of observed fields to ViewDataBinding first, then
   * stores each view exactly as passed, once.
   */
  protected FragmentActionselect2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView actionBg, CardView actionCardView, RecyclerView actionSelectList, VideoView actionVideoView, ConstraintLayout clParent, AppCompatImageView ivEnlarge, AppCompatImageView ivSevere, MagicIndicator tabLayout, AppCompatTextView tvActionConfirm, AppCompatTextView tvActionEmpty, AppCompatTextView tvActionTips, AppCompatTextView tvSevere, Group videoGroup, AppCompatImageView videoviewClose, View vwSevereBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBg = actionBg;
    this.actionCardView = actionCardView;
    this.actionSelectList = actionSelectList;
    this.actionVideoView = actionVideoView;
    this.clParent = clParent;
    this.ivEnlarge = ivEnlarge;
    this.ivSevere = ivSevere;
    this.tabLayout = tabLayout;
    this.tvActionConfirm = tvActionConfirm;
    this.tvActionEmpty = tvActionEmpty;
    this.tvActionTips = tvActionTips;
    this.tvSevere = tvSevere;
    this.videoGroup = videoGroup;
    this.videoviewClose = videoviewClose;
    this.vwSevereBg = vwSevereBg;
  }

  @NonNull
  public static FragmentActionselect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component from DataBindingUtil's default, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionselect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the new tree is
    // left unattached; with true, the tree is added to root.
    return ViewDataBinding.<FragmentActionselect2Binding>inflateInternal(inflater, R.layout.fragment_actionselect2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionselect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionselect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are not applied when inflating.
    return ViewDataBinding.<FragmentActionselect2Binding>inflateInternal(inflater, R.layout.fragment_actionselect2, null, false, component);
  }

  public static FragmentActionselect2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionselect2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding first returns a binding already tagged on the view; otherwise it creates one
    // for this layout id. The cast assumes the id resolves to this class.
    return (FragmentActionselect2Binding)bind(component, view, R.layout.fragment_actionselect2);
  }
}
