/*
 * Exposes 37 typed references for a screen that combines two WebRTC video surfaces, a camera
 * preview, recording and shutter controls, switch and selection icons, a save-progress overlay and
 * a delete action. It also exposes one nested layout as its own binding object. Instances come
 * from inflate, which parses R.layout.activity_control_intranet, or from bind, which wraps an
 * existing view. The short forms of both pass DataBindingUtil's default component to the
 * deprecated long forms. The protected constructor only stores each argument in its final field,
 * so every reference is fixed once the binding exists.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton;
import com.lanbera.cutedogbot.widget.photo.ShutterButton;
import com.lanbera.photorecord.widget.camera.ui.CameraView;

import org.webrtc.SurfaceViewRenderer;

public abstract class ActivityControlIntranetBinding extends ViewDataBinding {
  /**
   * This is not a view but the nested layout's binding, and its views are reached through it. The
   * Impl subclass forwards invalidateAll, hasPendingBindings, setLifecycleOwner and
   * executeBindings to it.
   */
  @NonNull
  public final BaseSteerWheel2Binding baseSteerWheel;

  @NonNull
  public final ConstraintLayout clControlSave;

  @NonNull
  public final View controlSaveBg;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one shows or hides several views together; recordTimeGroup and switchView1 work the same way.
   */
  @NonNull
  public final Group groupControlSave;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivDeleteAction;

  @NonNull
  public final AppCompatImageView ivSelectCamera2;

  @NonNull
  public final AppCompatImageView ivSelectPro2;

  @NonNull
  public final ImageView ivSelectVoice2;

  @NonNull
  public final LinearLayout llSelectCamera;

  @NonNull
  public final View llSelectCameraBg;

  @NonNull
  public final LinearLayout llSwitchBg;

  @NonNull
  public final TextView loadingMessage;

  /**
   * A WebRTC SurfaceViewRenderer; remoteView is a second, independent renderer of the same type,
   * so the two surfaces must not be confused when attaching video.
   */
  @NonNull
  public final SurfaceViewRenderer localView;

  @NonNull
  public final ImageView photoFrameLocation;

  /**
   * This is the layout's root: the Impl fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout photoParent;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ImageView reationPro;

  /**
   * A camera preview widget from a separate module, distinct from the two WebRTC renderers.
   */
  @NonNull
  public final CameraView recordCameraView;

  /**
   * recordCiclerbtn and webRtcRecord have different button types (ShutterButton and
   * CameraShutterButton), so they cannot be used interchangeably.
   */
  @NonNull
  public final ShutterButton recordCiclerbtn;

  @NonNull
  public final ImageView recordDeleteClip;

  @NonNull
  public final TextView recordSaveBtn;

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
  public final View selectLine;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final View switchLine;

  @NonNull
  public final View switchLines;

  @NonNull
  public final Group switchView1;

  @NonNull
  public final TextView tvDeleteAction;

  @NonNull
  public final TextView tvOpenPhotoCamera;

  @NonNull
  public final TextView tvOpenRobotCamera;

  @NonNull
  public final LinearLayout vwDeleteAction;

  @NonNull
  public final CameraShutterButton webRtcRecord;

  protected ActivityControlIntranetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseSteerWheel2Binding baseSteerWheel,
      ConstraintLayout clControlSave, View controlSaveBg, Group groupControlSave,
      AppCompatImageView ivBg, ImageView ivDeleteAction, AppCompatImageView ivSelectCamera2,
      AppCompatImageView ivSelectPro2, ImageView ivSelectVoice2, LinearLayout llSelectCamera,
      View llSelectCameraBg, LinearLayout llSwitchBg, TextView loadingMessage,
      SurfaceViewRenderer localView, ImageView photoFrameLocation, ConstraintLayout photoParent,
      ProgressBar progressBar2, ImageView reationPro, CameraView recordCameraView,
      ShutterButton recordCiclerbtn, ImageView recordDeleteClip, TextView recordSaveBtn,
      TextView recordTime, View recordTimeBg, Group recordTimeGroup, TextView recordTimeUnit,
      SurfaceViewRenderer remoteView, View selectLine, ImageView switchCamera, View switchLine,
      View switchLines, Group switchView1, TextView tvDeleteAction, TextView tvOpenPhotoCamera,
      TextView tvOpenRobotCamera, LinearLayout vwDeleteAction, CameraShutterButton webRtcRecord) {
    // Parameters are sorted by field name, not by layout position. The Impl translates from slot
    // indexes, for example clControlSave comes from slot 30 and photoParent from slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseSteerWheel = baseSteerWheel;
    this.clControlSave = clControlSave;
    this.controlSaveBg = controlSaveBg;
    this.groupControlSave = groupControlSave;
    this.ivBg = ivBg;
    this.ivDeleteAction = ivDeleteAction;
    this.ivSelectCamera2 = ivSelectCamera2;
    this.ivSelectPro2 = ivSelectPro2;
    this.ivSelectVoice2 = ivSelectVoice2;
    this.llSelectCamera = llSelectCamera;
    this.llSelectCameraBg = llSelectCameraBg;
    this.llSwitchBg = llSwitchBg;
    this.loadingMessage = loadingMessage;
    this.localView = localView;
    this.photoFrameLocation = photoFrameLocation;
    this.photoParent = photoParent;
    this.progressBar2 = progressBar2;
    this.reationPro = reationPro;
    this.recordCameraView = recordCameraView;
    this.recordCiclerbtn = recordCiclerbtn;
    this.recordDeleteClip = recordDeleteClip;
    this.recordSaveBtn = recordSaveBtn;
    this.recordTime = recordTime;
    this.recordTimeBg = recordTimeBg;
    this.recordTimeGroup = recordTimeGroup;
    this.recordTimeUnit = recordTimeUnit;
    this.remoteView = remoteView;
    this.selectLine = selectLine;
    this.switchCamera = switchCamera;
    this.switchLine = switchLine;
    this.switchLines = switchLines;
    this.switchView1 = switchView1;
    this.tvDeleteAction = tvDeleteAction;
    this.tvOpenPhotoCamera = tvOpenPhotoCamera;
    this.tvOpenRobotCamera = tvOpenRobotCamera;
    this.vwDeleteAction = vwDeleteAction;
    this.webRtcRecord = webRtcRecord;
  }

  @NonNull
  public static ActivityControlIntranetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlIntranetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityControlIntranetBinding>inflateInternal(inflater, R.layout.activity_control_intranet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlIntranetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached, with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlIntranetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path as the other overload, but with no parent and no attachment.
    return ViewDataBinding.<ActivityControlIntranetBinding>inflateInternal(inflater, R.layout.activity_control_intranet, null, false, component);
  }

  public static ActivityControlIntranetBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlIntranetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against this layout id and casts it to this type.
    return (ActivityControlIntranetBinding)bind(component, view, R.layout.activity_control_intranet);
  }
}
