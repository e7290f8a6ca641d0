/*
 * Declares the search service result screen's binding. It has nine public final fields: a tip
 * Group and its text, text and video RecyclerViews each with a ConstraintLayout parent, a result
 * heading, a feedback background image, and the nested binding of the included title bar.
 * Overloads without a component argument resolve DataBindingUtil.getDefaultComponent() and forward
 * to the component forms. Those inflate R.layout.activity_search_service_result via
 * inflateInternal or, through bind, bind an existing root. The protected constructor only stores
 * what the subclass has found, in parameter order.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class ActivitySearchServiceResultBinding extends ViewDataBinding {
  @NonNull
  public final Group gpTip;

  @NonNull
  public final RecyclerView lvSearchTxt;

  @NonNull
  public final RecyclerView lvSearchVideo;

  @NonNull
  public final ConstraintLayout rlLvTxtFather;

  @NonNull
  public final ConstraintLayout rlLvVideoFather;

  /**
   * A full binding for the included title bar layout rather than a view. Its views are reached
   * through its own fields.
   */
  @NonNull
  public final TitlebarSearchServicesBinding titleBar;

  @NonNull
  public final AppCompatTextView tvAboutResult;

  @NonNull
  public final AppCompatImageView tvFeedbackBg;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * The argument order must match the constructor order in the subclass. Several arguments share a
   * type, so a swapped pair would still compile.
   */
  protected ActivitySearchServiceResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Group gpTip, RecyclerView lvSearchTxt, RecyclerView lvSearchVideo, ConstraintLayout rlLvTxtFather, ConstraintLayout rlLvVideoFather, TitlebarSearchServicesBinding titleBar, AppCompatTextView tvAboutResult, AppCompatImageView tvFeedbackBg, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpTip = gpTip;
    this.lvSearchTxt = lvSearchTxt;
    this.lvSearchVideo = lvSearchVideo;
    this.rlLvTxtFather = rlLvTxtFather;
    this.rlLvVideoFather = rlLvVideoFather;
    this.titleBar = titleBar;
    this.tvAboutResult = tvAboutResult;
    this.tvFeedbackBg = tvFeedbackBg;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySearchServiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchServiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent is used only to build layout params.
    return ViewDataBinding.<ActivitySearchServiceResultBinding>inflateInternal(inflater, R.layout.activity_search_service_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchServiceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchServiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<ActivitySearchServiceResultBinding>inflateInternal(inflater, R.layout.activity_search_service_result, null, false, component);
  }

  public static ActivitySearchServiceResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchServiceResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_search_service_result, and the result is cast to this
    // type.
    return (ActivitySearchServiceResultBinding)bind(component, view, R.layout.activity_search_service_result);
  }
}
