/*
 * Holds typed, final references to the 40 views of the main_activity layout, plus static factories
 * that inflate that layout or attach to a copy that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind,
 * always with R.layout.main_activity, and each returns a concrete subclass.
 * MainActivityBindingImpl is the subclass shown: its constructor finds each view and hands it to
 * the protected constructor here. The fields are set once during construction and never
 * reassigned, so callers read views straight from the binding instead of searching the tree with
 * findViewById.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.StrokeTextView;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;
import com.lanbera.cutedogbot.widget.rclayout.RoundConstraintLayout;

/**
 * Abstract, so instances come only through the factories below; MainActivityBindingImpl, the
 * subclass shown, fills every field.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * The root of the inflated layout: MainActivityBindingImpl passes slot 0 of its mapped views,
   * which mapBindings reserves for the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button debug;

  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final RoundConstraintLayout gameListLayout;

  @NonNull
  public final StrokeTextView homeCommunity;

  @NonNull
  public final RelativeLayout homePagLayout;

  @NonNull
  public final AppCompatTextView homeRightAssistant;

  @NonNull
  public final AppCompatTextView homeRightGame;

  @NonNull
  public final AppCompatTextView homeRightInteraction;

  @NonNull
  public final RoundConstraintLayout homeRightViewBg2;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivConnectStatus;

  @NonNull
  public final AppCompatImageView ivGroup;

  /**
   * Typed as AppCompatTextView, not an image view, so code using it must call text methods on it.
   */
  @NonNull
  public final AppCompatTextView ivRobotOs;

  @NonNull
  public final AppCompatImageView ivVoltage;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llConnectOs;

  @NonNull
  public final LinearLayout llConnectStatus3;

  @NonNull
  public final LinearLayout llConnectStatus4;

  @NonNull
  public final ConstraintLayout llVoltage;

  @NonNull
  public final AppCompatImageView mainGameBack;

  @NonNull
  public final RecyclerView mainGameRecyclerview;

  @NonNull
  public final AppCompatTextView mainGameTopTitle;

  @NonNull
  public final View mainGameTopTitleBg;

  @NonNull
  public final AppCompatTextView medalCount;

  @NonNull
  public final AppCompatButton resetData;

  @NonNull
  public final RecyclerView rvPlay;

  @NonNull
  public final AppCompatImageView stopServer;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final AppCompatImageView tvConnectSetting;

  @NonNull
  public final AppCompatTextView tvConnectStatus;

  @NonNull
  public final AppCompatTextView tvVoltage;

  @NonNull
  public final RCImageView userHeader;

  @NonNull
  public final AppCompatImageView userHeaderBg;

  @NonNull
  public final View usermedalBg;

  @NonNull
  public final View usernameBg;

  @NonNull
  public final View vwRightBg;

  /**
   * Stores each view argument in the field of the same name. The parameters follow the
   * alphabetical order of the field names, not the order of the views in the layout, so a caller
   * must pass them in exactly this sequence or the wrong view lands in a field. _localFieldCount
   * tells ViewDataBinding how many observable fields to track, and the subclass shown passes 0.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideLine, Guideline centerGuideline, ConstraintLayout constraintLayout,
      Button debug, FrameLayout framLayout, RoundConstraintLayout gameListLayout,
      StrokeTextView homeCommunity, RelativeLayout homePagLayout,
      AppCompatTextView homeRightAssistant, AppCompatTextView homeRightGame,
      AppCompatTextView homeRightInteraction, RoundConstraintLayout homeRightViewBg2,
      AppCompatImageView ivBg, AppCompatImageView ivConnectStatus, AppCompatImageView ivGroup,
      AppCompatTextView ivRobotOs, AppCompatImageView ivVoltage, View line,
      ConstraintLayout llConnectOs, LinearLayout llConnectStatus3, LinearLayout llConnectStatus4,
      ConstraintLayout llVoltage, AppCompatImageView mainGameBack,
      RecyclerView mainGameRecyclerview, AppCompatTextView mainGameTopTitle, View mainGameTopTitleBg,
      AppCompatTextView medalCount, AppCompatButton resetData, RecyclerView rvPlay,
      AppCompatImageView stopServer, AppCompatTextView titleName, Guideline topGuideLine,
      AppCompatImageView tvConnectSetting, AppCompatTextView tvConnectStatus,
      AppCompatTextView tvVoltage, RCImageView userHeader, AppCompatImageView userHeaderBg,
      View usermedalBg, View usernameBg, View vwRightBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideLine = bottomGuideLine;
    this.centerGuideline = centerGuideline;
    this.constraintLayout = constraintLayout;
    this.debug = debug;
    this.framLayout = framLayout;
    this.gameListLayout = gameListLayout;
    this.homeCommunity = homeCommunity;
    this.homePagLayout = homePagLayout;
    this.homeRightAssistant = homeRightAssistant;
    this.homeRightGame = homeRightGame;
    this.homeRightInteraction = homeRightInteraction;
    this.homeRightViewBg2 = homeRightViewBg2;
    this.ivBg = ivBg;
    this.ivConnectStatus = ivConnectStatus;
    this.ivGroup = ivGroup;
    this.ivRobotOs = ivRobotOs;
    this.ivVoltage = ivVoltage;
    this.line = line;
    this.llConnectOs = llConnectOs;
    this.llConnectStatus3 = llConnectStatus3;
    this.llConnectStatus4 = llConnectStatus4;
    this.llVoltage = llVoltage;
    this.mainGameBack = mainGameBack;
    this.mainGameRecyclerview = mainGameRecyclerview;
    this.mainGameTopTitle = mainGameTopTitle;
    this.mainGameTopTitleBg = mainGameTopTitleBg;
    this.medalCount = medalCount;
    this.resetData = resetData;
    this.rvPlay = rvPlay;
    this.stopServer = stopServer;
    this.titleName = titleName;
    this.topGuideLine = topGuideLine;
    this.tvConnectSetting = tvConnectSetting;
    this.tvConnectStatus = tvConnectStatus;
    this.tvVoltage = tvVoltage;
    this.userHeader = userHeader;
    this.userHeaderBg = userHeaderBg;
    this.usermedalBg = usermedalBg;
    this.usernameBg = usernameBg;
    this.vwRightBg = vwRightBg;
  }

  /**
   * Uses DataBindingUtil's process-wide default component, which is null unless the app set one
   * with setDefaultComponent.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.main_activity. If attachToRoot is true, the new view is added to root; if it
   * is false, root only supplies layout parameters. This overload is deprecated in favour of the
   * one above, which picks the default component itself.
   */
  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent-derived layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false mirrors LayoutInflater.inflate(resource, null): there is no parent
    // and nothing is attached.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_activity, using the default component.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.main_activity yielding this binding type, so the
    // view passed in must be the root of that layout.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
