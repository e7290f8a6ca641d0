/*
 * Exposes twenty-three views of the activity_test_debug_all layout as typed final fields: one
 * ConstraintLayout, twelve LinearLayouts, two image views and eight text views. The protected
 * constructor fills them once, and a concrete subclass calls it with views found in the inflated
 * hierarchy. Instances come from two places: the inflate overloads, which read the layout through
 * ViewDataBinding.inflateInternal, or bind, which wraps a view inflated elsewhere. The overloads
 * that lack a component supply DataBindingUtil's default component and forward to the overload
 * that takes one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityTestDebugAllBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final LinearLayout deleteLocalLog;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * ivClose is declared as a plain ImageView, while ivBg is an AppCompatImageView.
   * AppCompatImageView extends ImageView, so code that handles both together should use the
   * ImageView type.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llServerVersion;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final AppCompatTextView serverVersion;

  @NonNull
  public final LinearLayout showLog;

  @NonNull
  public final LinearLayout startGuideFirst;

  @NonNull
  public final LinearLayout testSearchSn;

  @NonNull
  public final LinearLayout testTcp;

  @NonNull
  public final TextView tvCurrentAppUpdate;

  @NonNull
  public final TextView tvCurrentBlocky;

  @NonNull
  public final TextView tvCurrentService;

  @NonNull
  public final AppCompatTextView tvPhotoName;

  @NonNull
  public final AppCompatTextView tvProgramName;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are sorted by field name, not by the order of views in the layout. The subclass
   * must match this order exactly: twelve parameters share the LinearLayout type, so a swap would
   * still compile but would bind the wrong view.
   */
  protected ActivityTestDebugAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSwitch, LinearLayout deleteLocalLog, AppCompatImageView ivBg,
      ImageView ivClose, LinearLayout llInfo, LinearLayout llLog, LinearLayout llPhoto,
      LinearLayout llProgram, LinearLayout llReset, LinearLayout llServerVersion,
      LinearLayout llService, AppCompatTextView serverVersion, LinearLayout showLog,
      LinearLayout startGuideFirst, LinearLayout testSearchSn, LinearLayout testTcp,
      TextView tvCurrentAppUpdate, TextView tvCurrentBlocky, TextView tvCurrentService,
      AppCompatTextView tvPhotoName, AppCompatTextView tvProgramName,
      AppCompatTextView tvServiceName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSwitch = clSwitch;
    this.deleteLocalLog = deleteLocalLog;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llInfo = llInfo;
    this.llLog = llLog;
    this.llPhoto = llPhoto;
    this.llProgram = llProgram;
    this.llReset = llReset;
    this.llServerVersion = llServerVersion;
    this.llService = llService;
    this.serverVersion = serverVersion;
    this.showLog = showLog;
    this.startGuideFirst = startGuideFirst;
    this.testSearchSn = testSearchSn;
    this.testTcp = testTcp;
    this.tvCurrentAppUpdate = tvCurrentAppUpdate;
    this.tvCurrentBlocky = tvCurrentBlocky;
    this.tvCurrentService = tvCurrentService;
    this.tvPhotoName = tvPhotoName;
    this.tvProgramName = tvProgramName;
    this.tvServiceName = tvServiceName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTestDebugAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets the inflater build layout parameters from that parent. With
    // attachToRoot true, the inflated root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDebugAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestDebugAllBinding>inflateInternal(inflater, R.layout.activity_test_debug_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDebugAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDebugAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back unattached and without
    // layout parameters derived from a parent.
    return ViewDataBinding.<ActivityTestDebugAllBinding>inflateInternal(inflater, R.layout.activity_test_debug_all, null, false, component);
  }

  public static ActivityTestDebugAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestDebugAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view, so the returned binding is one for
    // activity_test_debug_all; this keeps the downcast valid.
    return (ActivityTestDebugAllBinding)bind(component, view, R.layout.activity_test_debug_all);
  }
}
