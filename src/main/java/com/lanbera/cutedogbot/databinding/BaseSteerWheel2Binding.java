/*
 * Holds typed references to the 61 views of the base_steer_wheel2 layout, so screen code can reach
 * each one through a final field instead of looking it up by id. The views include
 * ConstraintLayout Group objects, ImageView and TextView controls, left and right ArcSeekBar and
 * ArcSeekBarEar widgets, two steering wheel layouts, a RecyclerView and a FragmentContainerView.
 * Instances are created by inflating the layout or by binding a view already inflated from it. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which hand the work to ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ArcSeekBar;
import com.lanbera.cutedogbot.widget.ArcSeekBarEar;
import com.lanbera.cutedogbot.widget.ControlLongImageView;
import com.lanbera.cutedogbot.widget.photo.MiddleTwoWayProgressBar;
import com.lanbera.cutedogbot.widget.photo.TimeDownView;
import com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout;
import com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout2;

/**
 * Abstract, so instances come only from the static inflate and bind methods at the end of this
 * class.
 */
public abstract class BaseSteerWheel2Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancelStartup;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies
   * that value to every view it references, so showing or hiding this field changes several views
   * at once.
   */
  @NonNull
  public final Group gpStartup;

  @NonNull
  public final Group groupDownBg;

  @NonNull
  public final Group groupReationRobotSit;

  @NonNull
  public final Group groupRightBtn;

  @NonNull
  public final ImageView ivDownBg;

  @NonNull
  public final ImageView ivStartup;

  @NonNull
  public final ImageView ivStartupTips;

  @NonNull
  public final LinearLayout llStartupTips;

  /**
   * Unlike most fields here, this is a custom progress widget rather than a platform view, so any
   * progress state must be set through its own methods.
   */
  @NonNull
  public final MiddleTwoWayProgressBar middleProgress;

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
   * Hosts a fragment; the fragment is not created by this binding, so the caller must add it
   * through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView programFv;

  @NonNull
  public final ImageView progressEarLeft;

  @NonNull
  public final ImageView progressEarRight;

  @NonNull
  public final View reationActionBg;

  @NonNull
  public final Group reationActionGroup;

  /**
   * A RecyclerView shows no items until a LayoutManager and an adapter are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView reationActionList;

  /**
   * The four arc seek bars come as left and right pairs, two ArcSeekBarEar and two ArcSeekBar, so
   * code that updates one side usually needs the matching field for the other side.
   */
  @NonNull
  public final ArcSeekBarEar reationArcSeekBarLeftEar;

  @NonNull
  public final ArcSeekBar reationArcSeekBarLeftLeg;

  @NonNull
  public final ArcSeekBarEar reationArcSeekBarRightEar;

  @NonNull
  public final ArcSeekBar reationArcSeekBarRightLeg;

  @NonNull
  public final ImageView reationEarLeftLegIv;

  @NonNull
  public final ImageView reationEarRightLegIv;

  @NonNull
  public final ImageView reationEarRightTopIv;

  @NonNull
  public final ImageView reationEarTop;

  @NonNull
  public final ImageView reationRobotBg;

  /**
   * Typed as ControlLongImageView rather than ImageView, so behaviour specific to that class is
   * reachable without a cast; reationRobotUp below has the same type.
   */
  @NonNull
  public final ControlLongImageView reationRobotDown;

  @NonNull
  public final ImageView reationRobotDownBg;

  @NonNull
  public final ImageView reationRobotDownNoBg;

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
  public final ImageView reationRobotUpNoBg;

  /**
   * Another Group: its visibility is applied to every view it references.
   */
  @NonNull
  public final Group robotPro;

  /**
   * An AppCompatTextView, unlike the plain TextView fields, so AppCompat text features apply to
   * it.
   */
  @NonNull
  public final AppCompatTextView showxyView;

  /**
   * Typed as ConstraintLayout, so it is a container whose children are also part of this layout.
   */
  @NonNull
  public final ConstraintLayout startupBg;

  /**
   * A custom TimeDownView; any countdown behaviour lives in that class, not in this binding.
   */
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
  public final TextView tvReationRobotUp;

  @NonNull
  public final TextView tvStartupTips;

  /**
   * The two steering wheel fields have different classes, SteeringWheelLayout and
   * SteeringWheelLayout2, so code written for one cannot assume the other's methods.
   */
  @NonNull
  public final SteeringWheelLayout vSteeringWheel;

  @NonNull
  public final SteeringWheelLayout2 vSteeringWheelRight;

  /**
   * A plain View with no content of its own; anything it does comes from listeners or styling set
   * elsewhere.
   */
  @NonNull
  public final View vwClick;

  @NonNull
  public final View vwDownBg;

  /**
   * The view parameters are positional, and many share the ImageView, TextView or Group type, so
   * swapping two same-typed arguments compiles but stores the wrong view in a field; the order
   * must match this parameter list exactly.
   */
  protected BaseSteerWheel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelStartup, Group gpStartup, Group groupDownBg, Group groupReationRobotSit,
      Group groupRightBtn, ImageView ivDownBg, ImageView ivStartup, ImageView ivStartupTips,
      LinearLayout llStartupTips, MiddleTwoWayProgressBar middleProgress, Group mikeGroup,
      ImageView mikeLocal, ImageView mikeLocalBg, ImageView mikeOpenBg, TextView mikeTips,
      ImageView mikeWave, FragmentContainerView programFv, ImageView progressEarLeft,
      ImageView progressEarRight, View reationActionBg, Group reationActionGroup,
      RecyclerView reationActionList, ArcSeekBarEar reationArcSeekBarLeftEar,
      ArcSeekBar reationArcSeekBarLeftLeg, ArcSeekBarEar reationArcSeekBarRightEar,
      ArcSeekBar reationArcSeekBarRightLeg, ImageView reationEarLeftLegIv,
      ImageView reationEarRightLegIv, ImageView reationEarRightTopIv, ImageView reationEarTop,
      ImageView reationRobotBg, ControlLongImageView reationRobotDown,
      ImageView reationRobotDownBg, ImageView reationRobotDownNoBg, ImageView reationRobotReset,
      ImageView reationRobotResetBg, ImageView reationRobotSit, ImageView reationRobotSitBg,
      ImageView reationRobotSitNoselectBg, ImageView reationRobotStartup,
      ImageView reationRobotStartupBg, TextView reationRobotStartupTitle,
      ControlLongImageView reationRobotUp, ImageView reationRobotUpBg, ImageView reationRobotUpNoBg,
      Group robotPro, AppCompatTextView showxyView, ConstraintLayout startupBg,
      TimeDownView takeTimeDown, TextView tipsStartup, ImageView titleBack,
      TextView tvReationActionadd, TextView tvReationRobotDown, TextView tvReationRobotReset,
      TextView tvReationRobotSit, TextView tvReationRobotUp, TextView tvStartupTips,
      SteeringWheelLayout vSteeringWheel, SteeringWheelLayout2 vSteeringWheelRight, View vwClick,
      View vwDownBg) {
    // The superclass receives the component, root view and local field count before any view field
    // is assigned, so ViewDataBinding's setup comes first.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into its final field of the same name; the fields can
    // never change after the constructor returns.
    this.cancelStartup = cancelStartup;
    this.gpStartup = gpStartup;
    this.groupDownBg = groupDownBg;
    this.groupReationRobotSit = groupReationRobotSit;
    this.groupRightBtn = groupRightBtn;
    this.ivDownBg = ivDownBg;
    this.ivStartup = ivStartup;
    this.ivStartupTips = ivStartupTips;
    this.llStartupTips = llStartupTips;
    this.middleProgress = middleProgress;
    this.mikeGroup = mikeGroup;
    this.mikeLocal = mikeLocal;
    this.mikeLocalBg = mikeLocalBg;
    this.mikeOpenBg = mikeOpenBg;
    this.mikeTips = mikeTips;
    this.mikeWave = mikeWave;
    this.programFv = programFv;
    this.progressEarLeft = progressEarLeft;
    this.progressEarRight = progressEarRight;
    this.reationActionBg = reationActionBg;
    this.reationActionGroup = reationActionGroup;
    this.reationActionList = reationActionList;
    this.reationArcSeekBarLeftEar = reationArcSeekBarLeftEar;
    this.reationArcSeekBarLeftLeg = reationArcSeekBarLeftLeg;
    this.reationArcSeekBarRightEar = reationArcSeekBarRightEar;
    this.reationArcSeekBarRightLeg = reationArcSeekBarRightLeg;
    this.reationEarLeftLegIv = reationEarLeftLegIv;
    this.reationEarRightLegIv = reationEarRightLegIv;
    this.reationEarRightTopIv = reationEarRightTopIv;
    this.reationEarTop = reationEarTop;
    this.reationRobotBg = reationRobotBg;
    this.reationRobotDown = reationRobotDown;
    this.reationRobotDownBg = reationRobotDownBg;
    this.reationRobotDownNoBg = reationRobotDownNoBg;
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
    this.reationRobotUpNoBg = reationRobotUpNoBg;
    this.robotPro = robotPro;
    this.showxyView = showxyView;
    this.startupBg = startupBg;
    this.takeTimeDown = takeTimeDown;
    this.tipsStartup = tipsStartup;
    this.titleBack = titleBack;
    this.tvReationActionadd = tvReationActionadd;
    this.tvReationRobotDown = tvReationRobotDown;
    this.tvReationRobotReset = tvReationRobotReset;
    this.tvReationRobotSit = tvReationRobotSit;
    this.tvReationRobotUp = tvReationRobotUp;
    this.tvStartupTips = tvStartupTips;
    this.vSteeringWheel = vSteeringWheel;
    this.vSteeringWheelRight = vSteeringWheelRight;
    this.vwClick = vwClick;
    this.vwDownBg = vwDownBg;
  }

  @NonNull
  public static BaseSteerWheel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and passed on, so the four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseSteerWheel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root and root's layout parameters
    // apply; with false, root only supplies layout parameters and the caller must add the returned
    // root view itself.
    return ViewDataBinding.<BaseSteerWheel2Binding>inflateInternal(inflater, R.layout.base_steer_wheel2, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSteerWheel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes only the default component, so the two-argument overload below inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseSteerWheel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and no layout
    // parameters from one; the caller must attach it.
    return ViewDataBinding.<BaseSteerWheel2Binding>inflateInternal(inflater, R.layout.base_steer_wheel2, null, false, component);
  }

  public static BaseSteerWheel2Binding bind(@NonNull View view) {
    // The default component is fetched here and the deprecated overload does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSteerWheel2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout's id and casts the result to this type.
    return (BaseSteerWheel2Binding)bind(component, view, R.layout.base_steer_wheel2);
  }
}
