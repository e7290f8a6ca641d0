/*
 * Holds typed, non-null references to the views of the activity_control_remote_new layout so
 * activity code can reach them without looking views up by id. Those views include two WebRTC
 * rendering surfaces, a camera shutter button, several ConstraintLayout groups and a nested
 * binding for an included steering-wheel layout. The class only stores these as final fields; a
 * subclass resolves every view first and hands them to the protected constructor. The static
 * inflate and bind overloads all pass this layout's resource id to ViewDataBinding, fill in the
 * default binding component when none is given, and cast the result to this type.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton;

import org.webrtc.SurfaceViewRenderer;

public abstract class ActivityControlRemoteNewBinding extends ViewDataBinding {
  @NonNull
  public final BaseSteerWheelBinding baseSteerWheel;

  @NonNull
  public final ConstraintLayout clControlSave;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View controlSaveBg;

  /**
   * A ConstraintLayout Group shows or hides all of its referenced views together, so its
   * visibility overrides the members' own visibility.
   */
  @NonNull
  public final Group gpBase;

  @NonNull
  public final Group gpPower;

  @NonNull
  public final Group gpRemoteTitle;

  @NonNull
  public final Group gpResolution;

  @NonNull
  public final Group groupControlSave;

  @NonNull
  public final ImageView ivDeleteAction;

  @NonNull
  public final ImageView ivRemoteResolution;

  @NonNull
  public final ImageView ivRemoteRobotPower;

  @NonNull
  public final ImageView ivRemoteVoice;

  @NonNull
  public final TextView loadingMessage;

  /**
   * A WebRTC rendering surface; it has to be initialised with an EGL context before any frames can
   * be drawn on it.
   */
  @NonNull
  public final SurfaceViewRenderer localView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final View recordTimeBg;

  @NonNull
  public final Group recordTimeGroup;

  @NonNull
  public final TextView recordTimeUnit;

  @NonNull
  public final SurfaceViewRenderer remoteView;

  @NonNull
  public final TextView tvDeleteAction;

  @NonNull
  public final TextView tvRemoteRobotPower;

  /**
   * A TextClock formats and refreshes the current time by itself, so no code needs to push time
   * text into it.
   */
  @NonNull
  public final TextClock tvRemoteTime;

  @NonNull
  public final TextView tvResolution360;

  @NonNull
  public final TextView tvResolution720;

  @NonNull
  public final TextView tvResolutionAuto;

  @NonNull
  public final View vvBaseTitle;

  @NonNull
  public final View vvBgSelectResolution;

  @NonNull
  public final View vvLineResolutionOne;

  @NonNull
  public final View vvLineResolutionTwo;

  @NonNull
  public final View vvRemoteBg;

  @NonNull
  public final View vvRemoteFen;

  @NonNull
  public final View vvRemoteResolutionVoice;

  @NonNull
  public final LinearLayout vwDeleteAction;

  @NonNull
  public final CameraShutterButton webRtcRecord;

  /**
   * Stores each argument unchanged in the matching final field. Many parameters share a type
   * (View, TextView, Group), so a caller that passes them in the wrong order still compiles but
   * wires the wrong view to a field.
   */
  protected ActivityControlRemoteNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSteerWheelBinding baseSteerWheel, ConstraintLayout clControlSave, ConstraintLayout clRoot,
      View controlSaveBg, Group gpBase, Group gpPower, Group gpRemoteTitle, Group gpResolution,
      Group groupControlSave, ImageView ivDeleteAction, ImageView ivRemoteResolution,
      ImageView ivRemoteRobotPower, ImageView ivRemoteVoice, TextView loadingMessage,
      SurfaceViewRenderer localView, ProgressBar progressBar2, TextView recordTime, View recordTimeBg,
      Group recordTimeGroup, TextView recordTimeUnit, SurfaceViewRenderer remoteView,
      TextView tvDeleteAction, TextView tvRemoteRobotPower, TextClock tvRemoteTime,
      TextView tvResolution360, TextView tvResolution720, TextView tvResolutionAuto, View vvBaseTitle,
      View vvBgSelectResolution, View vvLineResolutionOne, View vvLineResolutionTwo, View vvRemoteBg,
      View vvRemoteFen, View vvRemoteResolutionVoice, LinearLayout vwDeleteAction,
      CameraShutterButton webRtcRecord) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseSteerWheel = baseSteerWheel;
    this.clControlSave = clControlSave;
    this.clRoot = clRoot;
    this.controlSaveBg = controlSaveBg;
    this.gpBase = gpBase;
    this.gpPower = gpPower;
    this.gpRemoteTitle = gpRemoteTitle;
    this.gpResolution = gpResolution;
    this.groupControlSave = groupControlSave;
    this.ivDeleteAction = ivDeleteAction;
    this.ivRemoteResolution = ivRemoteResolution;
    this.ivRemoteRobotPower = ivRemoteRobotPower;
    this.ivRemoteVoice = ivRemoteVoice;
    this.loadingMessage = loadingMessage;
    this.localView = localView;
    this.progressBar2 = progressBar2;
    this.recordTime = recordTime;
    this.recordTimeBg = recordTimeBg;
    this.recordTimeGroup = recordTimeGroup;
    this.recordTimeUnit = recordTimeUnit;
    this.remoteView = remoteView;
    this.tvDeleteAction = tvDeleteAction;
    this.tvRemoteRobotPower = tvRemoteRobotPower;
    this.tvRemoteTime = tvRemoteTime;
    this.tvResolution360 = tvResolution360;
    this.tvResolution720 = tvResolution720;
    this.tvResolutionAuto = tvResolutionAuto;
    this.vvBaseTitle = vvBaseTitle;
    this.vvBgSelectResolution = vvBgSelectResolution;
    this.vvLineResolutionOne = vvLineResolutionOne;
    this.vvLineResolutionTwo = vvLineResolutionTwo;
    this.vvRemoteBg = vvRemoteBg;
    this.vvRemoteFen = vvRemoteFen;
    this.vvRemoteResolutionVoice = vvRemoteResolutionVoice;
    this.vwDeleteAction = vwDeleteAction;
    this.webRtcRecord = webRtcRecord;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated hierarchy is added
   * to root as a child.
   */
  @NonNull
  public static ActivityControlRemoteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlRemoteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the cast relies on this
    // layout's binding being this type.
    return (ActivityControlRemoteNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_control_remote_new, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityControlRemoteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlRemoteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityControlRemoteNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_control_remote_new, null, false, component);
  }

  /**
   * Wraps an already inflated view with this binding instead of inflating a new one; the view is
   * expected to be the root of this layout.
   */
  public static ActivityControlRemoteNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlRemoteNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class ViewDataBinding creates for the view.
    return (ActivityControlRemoteNewBinding)bind(component, view, R.layout.activity_control_remote_new);
  }
}
