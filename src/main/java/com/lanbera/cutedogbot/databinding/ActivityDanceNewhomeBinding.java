/*
 * Holds typed, non-null references to the views of the activity_dance_newhome layout. These
 * include two video players, a card, a dialog container with its group, a music-selection group,
 * four LinearLayout rows each paired with ImageView and TextView fields, a RecyclerView and a
 * MaterialCheckBox. The protected constructor only copies views that a subclass has already
 * resolved into final fields. The static inflate and bind overloads pass
 * R.layout.activity_dance_newhome and, when none is given, the default binding component to
 * ViewDataBinding, then cast the result to this type.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanbera.cutedogbot.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityDanceNewhomeBinding extends ViewDataBinding {
  /**
   * Typed as a plain View even though its name starts like the CardView field below; only the View
   * API is available through it.
   */
  @NonNull
  public final View cdBg;

  @NonNull
  public final CardView cdVideo;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final AppCompatImageView danceBg;

  /**
   * One of two separate VideoView instances from xyz.doikki.videoplayer; danceVideoView and
   * musicVideoView are distinct fields, so each has its own playback state.
   */
  @NonNull
  public final VideoView danceVideoView;

  /**
   * Both Groups toggle visibility of their referenced views together, overriding those views' own
   * visibility.
   */
  @NonNull
  public final Group gpSelectMusic;

  @NonNull
  public final Group groupDialog;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView ivAct;

  /**
   * The field name must match the layout's view id exactly; renaming one without the other breaks
   * the binding.
   */
  @NonNull
  public final ImageView ivClsoe;

  @NonNull
  public final ImageView ivDance;

  @NonNull
  public final ImageView ivDanceAct;

  @NonNull
  public final ImageView ivDanceDance;

  @NonNull
  public final ImageView ivDanceLibrary;

  @NonNull
  public final ImageView ivDanceSing;

  @NonNull
  public final ImageView ivDanceTips;

  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final ImageView ivSing;

  /**
   * The four LinearLayout rows each sit alongside an ImageView and TextView field with a matching
   * name suffix.
   */
  @NonNull
  public final LinearLayout llAct;

  @NonNull
  public final LinearLayout llDance;

  @NonNull
  public final LinearLayout llLibrary;

  @NonNull
  public final LinearLayout llSing;

  @NonNull
  public final VideoView musicVideoView;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView myRecyclerview;

  /**
   * A MaterialCheckBox keeps its own checked state, which code reads or listens to through this
   * reference.
   */
  @NonNull
  public final MaterialCheckBox osCheckbox;

  @NonNull
  public final TextView renameBtn;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvDanceAct;

  @NonNull
  public final TextView tvDanceContent;

  @NonNull
  public final TextView tvDanceDance;

  /**
   * Typed as AppCompatTextView, unlike the other TextView fields, so the subclass must supply a
   * view of that exact type.
   */
  @NonNull
  public final AppCompatTextView tvDanceLibrary;

  @NonNull
  public final TextView tvDanceSing;

  @NonNull
  public final TextView tvDanceTips;

  @NonNull
  public final TextView tvDanceTips1;

  @NonNull
  public final TextView tvDanceTipsDialog;

  @NonNull
  public final TextView tvDanceTitle;

  @NonNull
  public final View vwSelectMusic;

  @NonNull
  public final View vwTipsDialog;

  /**
   * Each parameter is copied into its same-named field. Many parameters share the types ImageView,
   * TextView or View, so swapping two in the call still compiles but binds the wrong view.
   */
  protected ActivityDanceNewhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cdBg, CardView cdVideo, ConstraintLayout clDialog, AppCompatImageView danceBg,
      VideoView danceVideoView, Group gpSelectMusic, Group groupDialog, ImageView imgCancel,
      ImageView ivAct, ImageView ivClsoe, ImageView ivDance, ImageView ivDanceAct,
      ImageView ivDanceDance, ImageView ivDanceLibrary, ImageView ivDanceSing, ImageView ivDanceTips,
      ImageView ivLibrary, ImageView ivSing, LinearLayout llAct, LinearLayout llDance,
      LinearLayout llLibrary, LinearLayout llSing, VideoView musicVideoView,
      RecyclerView myRecyclerview, MaterialCheckBox osCheckbox, TextView renameBtn, View titleBar,
      TextView tvDanceAct, TextView tvDanceContent, TextView tvDanceDance,
      AppCompatTextView tvDanceLibrary, TextView tvDanceSing, TextView tvDanceTips,
      TextView tvDanceTips1, TextView tvDanceTipsDialog, TextView tvDanceTitle, View vwSelectMusic,
      View vwTipsDialog) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdBg = cdBg;
    this.cdVideo = cdVideo;
    this.clDialog = clDialog;
    this.danceBg = danceBg;
    this.danceVideoView = danceVideoView;
    this.gpSelectMusic = gpSelectMusic;
    this.groupDialog = groupDialog;
    this.imgCancel = imgCancel;
    this.ivAct = ivAct;
    this.ivClsoe = ivClsoe;
    this.ivDance = ivDance;
    this.ivDanceAct = ivDanceAct;
    this.ivDanceDance = ivDanceDance;
    this.ivDanceLibrary = ivDanceLibrary;
    this.ivDanceSing = ivDanceSing;
    this.ivDanceTips = ivDanceTips;
    this.ivLibrary = ivLibrary;
    this.ivSing = ivSing;
    this.llAct = llAct;
    this.llDance = llDance;
    this.llLibrary = llLibrary;
    this.llSing = llSing;
    this.musicVideoView = musicVideoView;
    this.myRecyclerview = myRecyclerview;
    this.osCheckbox = osCheckbox;
    this.renameBtn = renameBtn;
    this.titleBar = titleBar;
    this.tvDanceAct = tvDanceAct;
    this.tvDanceContent = tvDanceContent;
    this.tvDanceDance = tvDanceDance;
    this.tvDanceLibrary = tvDanceLibrary;
    this.tvDanceSing = tvDanceSing;
    this.tvDanceTips = tvDanceTips;
    this.tvDanceTips1 = tvDanceTips1;
    this.tvDanceTipsDialog = tvDanceTipsDialog;
    this.tvDanceTitle = tvDanceTitle;
    this.vwSelectMusic = vwSelectMusic;
    this.vwTipsDialog = vwTipsDialog;
  }

  @NonNull
  public static ActivityDanceNewhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDanceNewhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_dance_newhome being bound to this type.
    return (ActivityDanceNewhomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dance_newhome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDanceNewhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDanceNewhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned detached, and the
    // root element's layout parameters are not resolved.
    return (ActivityDanceNewhomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dance_newhome, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout rather than inflating a new one.
   */
  public static ActivityDanceNewhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDanceNewhomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDanceNewhomeBinding)bind(component, view, R.layout.activity_dance_newhome);
  }
}
