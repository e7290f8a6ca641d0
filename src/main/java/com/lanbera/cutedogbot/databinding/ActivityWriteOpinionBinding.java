/*
 * Abstract holder for the write-opinion layout, giving typed, final access to fourteen of its
 * views, among them an EditText, several TextViews, a RecyclerView, a ProgressView and a
 * ConstraintLayout Group. The subclass constructor supplies every view in the order of its
 * parameter list. Static inflate and bind factories create or wrap the activity_write_opinion
 * hierarchy, and they fill in DataBindingUtil's default component when none is given.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ProgressView;

public abstract class ActivityWriteOpinionBinding extends ViewDataBinding {
  /**
   * The subclass passes bindings slot 0 here, so this is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references.
   */
  @NonNull
  public final Group gpUi;

  @NonNull
  public final ImageView ivLonaIcon;

  @NonNull
  public final ProgressView pbProgress;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final EditText publishEdit;

  @NonNull
  public final View publishEditBg;

  @NonNull
  public final TextView publishEditLenght;

  @NonNull
  public final TextView publishPost;

  @NonNull
  public final RecyclerView publishRecyclerview;

  /**
   * Typed only as View, like publishEditBg and vvBaseline, so no widget methods are available
   * without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSupportTxt;

  @NonNull
  public final View vvBaseline;

  /**
   * Parameters are alphabetical by field name, not in slot order. Swapping two of the same type,
   * such as the TextViews, would still compile but would bind the wrong views.
   */
  protected ActivityWriteOpinionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, Group gpUi, ImageView ivLonaIcon,
      ProgressView pbProgress, ConstraintLayout progressLayout, EditText publishEdit,
      View publishEditBg, TextView publishEditLenght, TextView publishPost,
      RecyclerView publishRecyclerview, View titleBar, TextView tvNumber, TextView tvSupportTxt,
      View vvBaseline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.gpUi = gpUi;
    this.ivLonaIcon = ivLonaIcon;
    this.pbProgress = pbProgress;
    this.progressLayout = progressLayout;
    this.publishEdit = publishEdit;
    this.publishEditBg = publishEditBg;
    this.publishEditLenght = publishEditLenght;
    this.publishPost = publishPost;
    this.publishRecyclerview = publishRecyclerview;
    this.titleBar = titleBar;
    this.tvNumber = tvNumber;
    this.tvSupportTxt = tvSupportTxt;
    this.vvBaseline = vvBaseline;
  }

  @NonNull
  public static ActivityWriteOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library build the matching concrete binding.
    return ViewDataBinding.<ActivityWriteOpinionBinding>inflateInternal(inflater, R.layout.activity_write_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so root layout params are not applied.
    return ViewDataBinding.<ActivityWriteOpinionBinding>inflateInternal(inflater, R.layout.activity_write_opinion, null, false, component);
  }

  public static ActivityWriteOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already came from activity_write_opinion rather than inflating a new
    // one.
    return (ActivityWriteOpinionBinding)bind(component, view, R.layout.activity_write_opinion);
  }
}
