/*
 * Declares typed view references for the `base_steer_wheel` layout and static factories that
 * inflate or bind it. A concrete subclass locates each view and passes them positionally to the
 * protected constructor, which only stores them in public final fields. Each factory without a
 * component argument fetches `DataBindingUtil`'s default component and forwards to its deprecated
 * counterpart, which calls `ViewDataBinding` with `R.layout.base_steer_wheel`.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ControlLongImageView;
import com.lanbera.cutedogbot.widget.photo.TimeDownView;
import com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout;

/**
 * Every view field is final and assigned once in the constructor, so each reference stays fixed
 * for the life of the binding.
 */
public abstract class BaseSteerWheelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelStartup;

  /**
   * A ConstraintLayout `Group`: setting its visibility applies to every view it references, so the
   * startup views it lists change together.
   */
  @NonNull
  public final Group gpStartup;

  @NonNull
  public final Group groupDownBg;

  @NonNull
  public final Group groupReationRobotSit;

  @NonNull
  public final ImageView ivDownBg;

  @NonNull
  public final ImageView ivStartup;

  @NonNull
  public final ImageView ivStartupTips;

  @NonNull
  public final LinearLayout llStartupTips;

  @NonNull
  public final Group mikeGroup;

  @NonNull
  public final ImageView mikeLocal;

  @NonNull
  public final ImageView mikeLocalBg;

  @NonNull
  public final ImageView mikeOpenBg;

  @NonNull
  public final TextView mikeTips;

  @NonNull
  public final ImageView mikeWave;

  /**
   * Holds only the container view; any fragment placed inside it is not referenced by the binding.
   */
  @NonNull
  public final FragmentContainerView programFv;

  @NonNull
  public final View reationActionBg;

  @NonNull
  public final Group reationActionGroup;

  @NonNull
  public final RecyclerView reationActionList;

  @NonNull
  public final ImageView reationRobotBg;

  /**
   * Typed `ControlLongImageView`, unlike the other robot buttons that are plain `ImageView`s;
   * `reationRobotUp` has the same type.
   */
  @NonNull
  public final ControlLongImageView reationRobotDown;

  @NonNull
  public final ImageView reationRobotDownBg;

  @NonNull
  public final ImageView reationRobotReset;

  @NonNull
  public final ImageView reationRobotResetBg;

  @NonNull
  public final ImageView reationRobotSit;

  @NonNull
  public final ImageView reationRobotSitBg;

  @NonNull
  public final ImageView reationRobotSitNoselectBg;

  @NonNull
  public final ImageView reationRobotStartup;

  @NonNull
  public final ImageView reationRobotStartupBg;

  @NonNull
  public final TextView reationRobotStartupTitle;

  @NonNull
  public final ControlLongImageView reationRobotUp;

  @NonNull
  public final ImageView reationRobotUpBg;

  @NonNull
  public final ConstraintLayout startupBg;

  @NonNull
  public final TimeDownView takeTimeDown;

  @NonNull
  public final TextView tipsStartup;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvReationActionadd;

  @NonNull
  public final TextView tvReationRobotDown;

  @NonNull
  public final TextView tvReationRobotReset;

  @NonNull
  public final TextView tvReationRobotSit;

  @NonNull
  public final TextView tvStartupTips;

  /**
   * A subclass must pass a `SteeringWheelLayout` in this constructor position or its cast fails
   * first.
   */
  @NonNull
  public final SteeringWheelLayout vSteeringWheel;

  @NonNull
  public final View vwClick;

  @NonNull
  public final View vwDownBg;

  /**
   * Parameters run in alphabetical order of field name, and subclasses pass views by position.
   * Adding or removing a view means changing this list, the assignments and every subclass call
   * together; `BaseSteerWheelBindingImpl`, for instance, passes `bindings[43]` first as
   * `cancelStartup`.
   */
  protected BaseSteerWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelStartup, Group gpStartup, Group groupDownBg, Group groupReationRobotSit,
      ImageView ivDownBg, ImageView ivStartup, ImageView ivStartupTips,
      LinearLayout llStartupTips, Group mikeGroup, ImageView mikeLocal, ImageView mikeLocalBg,
      ImageView mikeOpenBg, TextView mikeTips, ImageView mikeWave,
      FragmentContainerView programFv, View reationActionBg, Group reationActionGroup,
      RecyclerView reationActionList, ImageView reationRobotBg,
      ControlLongImageView reationRobotDown, ImageView reationRobotDownBg,
      ImageView reationRobotReset, ImageView reationRobotResetBg, ImageView reationRobotSit,
      ImageView reationRobotSitBg, ImageView reationRobotSitNoselectBg,
      ImageView reationRobotStartup, ImageView reationRobotStartupBg,
      TextView reationRobotStartupTitle, ControlLongImageView reationRobotUp,
      ImageView reationRobotUpBg, ConstraintLayout startupBg, TimeDownView takeTimeDown,
      TextView tipsStartup, ImageView titleBack, TextView tvReationActionadd,
      TextView tvReationRobotDown, TextView tvReationRobotReset, TextView tvReationRobotSit,
      TextView tvStartupTips, SteeringWheelLayout vSteeringWheel, View vwClick, View vwDownBg) {
    // `_localFieldCount` tells `ViewDataBinding` how many observable fields to track;
    // `BaseSteerWheelBindingImpl` passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelStartup = cancelStartup;
    this.gpStartup = gpStartup;
    this.groupDownBg = groupDownBg;
    this.groupReationRobotSit = groupReationRobotSit;
    this.ivDownBg = ivDownBg;
    this.ivStartup = ivStartup;
    this.ivStartupTips = ivStartupTips;
    this.llStartupTips = llStartupTips;
    this.mikeGroup = mikeGroup;
    this.mikeLocal = mikeLocal;
    this.mikeLocalBg = mikeLocalBg;
    this.mikeOpenBg = mikeOpenBg;
    this.mikeTips = mikeTips;
    this.mikeWave = mikeWave;
    this.programFv = programFv;
    this.reationActionBg = reationActionBg;
    this.reationActionGroup = reationActionGroup;
    this.reationActionList = reationActionList;
    this.reationRobotBg = reationRobotBg;
    this.reationRobotDown = reationRobotDown;
    this.reationRobotDownBg = reationRobotDownBg;
    this.reationRobotReset = reationRobotReset;
    this.reationRobotResetBg = reationRobotResetBg;
    this.reationRobotSit = reationRobotSit;
    this.reationRobotSitBg = reationRobotSitBg;
    this.reationRobotSitNoselectBg = reationRobotSitNoselectBg;
    this.reationRobotStartup = reationRobotStartup;
    this.reationRobotStartupBg = reationRobotStartupBg;
    this.reationRobotStartupTitle = reationRobotStartupTitle;
    this.reationRobotUp = reationRobotUp;
    this.reationRobotUpBg = reationRobotUpBg;
    this.startupBg = startupBg;
    this.takeTimeDown = takeTimeDown;
    this.tipsStartup = tipsStartup;
    this.titleBack = titleBack;
    this.tvReationActionadd = tvReationActionadd;
    this.tvReationRobotDown = tvReationRobotDown;
    this.tvReationRobotReset = tvReationRobotReset;
    this.tvReationRobotSit = tvReationRobotSit;
    this.tvStartupTips = tvStartupTips;
    this.vSteeringWheel = vSteeringWheel;
    this.vwClick = vwClick;
    this.vwDownBg = vwDownBg;
  }

  @NonNull
  public static BaseSteerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // `DataBindingUtil.setDefaultComponent`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSteerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `R.layout.base_steer_wheel` under root, attaching only when `attachToRoot` is true,
    // and returns the binding data binding builds for that layout. The cast holds only if that
    // binding extends this class.
    return ViewDataBinding.<BaseSteerWheelBinding>inflateInternal(inflater, R.layout.base_steer_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSteerWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and gets no layout params from a
    // parent; the caller must add `getRoot()` to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSteerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with `attachToRoot` false is the detached case: the view is returned but never
    // added anywhere.
    return ViewDataBinding.<BaseSteerWheelBinding>inflateInternal(inflater, R.layout.base_steer_wheel, null, false, component);
  }

  public static BaseSteerWheelBinding bind(@NonNull View view) {
    // For a view already inflated from `base_steer_wheel`; it wraps that existing tree instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSteerWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so `ViewDataBinding` can build the binding for that layout around the
    // given view; the result is cast to this type.
    return (BaseSteerWheelBinding)bind(component, view, R.layout.base_steer_wheel);
  }
}
