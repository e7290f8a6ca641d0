/*
 * Wraps the loona_setting_timbre_dialog layout and exposes its nine referenced child views as
 * final fields, among them a RecyclerView and a VideoView from the xyz.doikki.videoplayer package.
 * A subclass resolves all nine from the inflated layout and passes them to the protected
 * constructor, which assigns them in parameter order. Inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads cast the result of
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class LoonaSettingTimbreDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerBg;

  @NonNull
  public final AppCompatImageView bannerContentBg;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView loonaSettingTip;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * Only the RecyclerView itself is provided here; this class sets neither its adapter nor its
   * layout manager.
   */
  @NonNull
  public final RecyclerView timbreList;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This is a player view from an external library, not android.widget.VideoView.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Parameters are in alphabetical field order, not layout order. Several share AppCompatTextView
   * or AppCompatImageView, so a swapped argument compiles but binds the wrong view.
   */
  protected LoonaSettingTimbreDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bannerBg, AppCompatImageView bannerContentBg,
      AppCompatTextView confirm, AppCompatImageView imgClose, AppCompatTextView loonaSettingTip,
      AppCompatTextView subTitle, RecyclerView timbreList, AppCompatTextView tvTitle,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBg = bannerBg;
    this.bannerContentBg = bannerContentBg;
    this.confirm = confirm;
    this.imgClose = imgClose;
    this.loonaSettingTip = loonaSettingTip;
    this.subTitle = subTitle;
    this.timbreList = timbreList;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static LoonaSettingTimbreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaSettingTimbreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoonaSettingTimbreDialogBinding>inflateInternal(inflater, R.layout.loona_setting_timbre_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaSettingTimbreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, which leaves attaching the root to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaSettingTimbreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoonaSettingTimbreDialogBinding>inflateInternal(inflater, R.layout.loona_setting_timbre_dialog, null, false, component);
  }

  public static LoonaSettingTimbreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaSettingTimbreDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from loona_setting_timbre_dialog.
    return (LoonaSettingTimbreDialogBinding)bind(component, view, R.layout.loona_setting_timbre_dialog);
  }
}
