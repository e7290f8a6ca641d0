/*
 * Holds the twelve views of the all-problems layout: the root ConstraintLayout, a Group, a
 * background image, two RecyclerViews named for a left title list and right-hand content, a title
 * view and a title text, two plain views vwLeft and vwRight, and a no-network LinearLayout with
 * its image and text. Each inflate overload leads to ViewDataBinding.inflateInternal with
 * R.layout.activity_all_problem and fills in DataBindingUtil's default component when none is
 * given. bind wraps a view of that layout that is already inflated. ActivityAllProblemBindingImpl
 * supplies the concrete views through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class ActivityAllProblemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final Group gpUi;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout netDisconnectview;

  @NonNull
  public final ImageView netdisconnectImage;

  @NonNull
  public final TextView netdisconnectText;

  @NonNull
  public final RecyclerView rvLeftTitle;

  @NonNull
  public final RecyclerView rvRightContent;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vwLeft;

  @NonNull
  public final View vwRight;

  /**
   * The parameter order must line up with the casts in ActivityAllProblemBindingImpl; a swap would
   * put the wrong view into a field or fail the cast at runtime.
   */
  protected ActivityAllProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, Group gpUi, AppCompatImageView ivBg, LinearLayout netDisconnectview,
      ImageView netdisconnectImage, TextView netdisconnectText, RecyclerView rvLeftTitle,
      RecyclerView rvRightContent, View title, TextView tvTitle, View vwLeft, View vwRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.gpUi = gpUi;
    this.ivBg = ivBg;
    this.netDisconnectview = netDisconnectview;
    this.netdisconnectImage = netdisconnectImage;
    this.netdisconnectText = netdisconnectText;
    this.rvLeftTitle = rvLeftTitle;
    this.rvRightContent = rvRightContent;
    this.title = title;
    this.tvTitle = tvTitle;
    this.vwLeft = vwLeft;
    this.vwRight = vwRight;
  }

  /**
   * The parent-less form gives the inflated layout no parent and no layout parameters from one.
   */
  @NonNull
  public static ActivityAllProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends up here or in the component form below, which both name the
   * same layout resource.
   */
  @NonNull
  @Deprecated
  public static ActivityAllProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllProblemBinding>inflateInternal(inflater, R.layout.activity_all_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAllProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllProblemBinding>inflateInternal(inflater, R.layout.activity_all_problem, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_all_problem layout; bind casts the result to
   * this type.
   */
  public static ActivityAllProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllProblemBinding)bind(component, view, R.layout.activity_all_problem);
  }
}
