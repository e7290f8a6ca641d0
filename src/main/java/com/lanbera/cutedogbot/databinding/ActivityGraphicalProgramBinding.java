/*
 * Gives typed access to the views of the activity_graphical_program layout through thirteen public
 * final fields, each set once by the protected constructor. Static inflate and bind methods create
 * instances. The overloads without a component pass DataBindingUtil.getDefaultComponent() to those
 * that take one, which hand R.layout.activity_graphical_program to ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityGraphicalProgramBinding extends ViewDataBinding {
  @NonNull
  public final View emptyBg;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView iconImgSend;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackBg;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final View imgSaveBg;

  /**
   * Despite its name this is a TextView, not an ImageView, so image-setting calls are not
   * available on it.
   */
  @NonNull
  public final TextView imgSend;

  @NonNull
  public final LinearLayout imgSendLl;

  @NonNull
  public final View imgSendLlBg;

  /**
   * A ConstraintLayout rather than a LinearLayout, so layout-parameter code for its children must
   * use ConstraintLayout types.
   */
  @NonNull
  public final ConstraintLayout llProgramBack;

  @NonNull
  public final View llProgramBackBg;

  @NonNull
  public final TextView tvBack;

  /**
   * Parameters follow the field declaration order. Several share the View or ImageView type, so a
   * swapped argument compiles but fills the wrong field.
   */
  protected ActivityGraphicalProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyBg, FrameLayout flContainer,
      ImageView iconImgSend, ImageView imgBack, ImageView imgBackBg, ImageView imgSave,
      View imgSaveBg, TextView imgSend, LinearLayout imgSendLl, View imgSendLlBg,
      ConstraintLayout llProgramBack, View llProgramBackBg, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyBg = emptyBg;
    this.flContainer = flContainer;
    this.iconImgSend = iconImgSend;
    this.imgBack = imgBack;
    this.imgBackBg = imgBackBg;
    this.imgSave = imgSave;
    this.imgSaveBg = imgSaveBg;
    this.imgSend = imgSend;
    this.imgSendLl = imgSendLl;
    this.imgSendLlBg = imgSendLlBg;
    this.llProgramBack = llProgramBack;
    this.llProgramBackBg = llProgramBackBg;
    this.tvBack = tvBack;
  }

  @NonNull
  public static ActivityGraphicalProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGraphicalProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. Otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityGraphicalProgramBinding>inflateInternal(inflater, R.layout.activity_graphical_program, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGraphicalProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGraphicalProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached root view.
    return ViewDataBinding.<ActivityGraphicalProgramBinding>inflateInternal(inflater, R.layout.activity_graphical_program, null, false, component);
  }

  public static ActivityGraphicalProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGraphicalProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding builds for the view; the result is cast to
    // this class.
    return (ActivityGraphicalProgramBinding)bind(component, view, R.layout.activity_graphical_program);
  }
}
