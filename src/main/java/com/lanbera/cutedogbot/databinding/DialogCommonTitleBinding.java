/*
 * Gives typed access to the seven views of the dialog_common_title layout: the same buttons,
 * background, close icon and content text as the untitled variant, plus titleTv. Static factories
 * inflate the layout or bind to an existing view, always through ViewDataBinding with this
 * layout's id, and the concrete subclass created there passes each view into the protected
 * constructor. Callers use the public final fields instead of searching for views by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class DialogCommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView centerBtn;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * titleTv is the last parameter, so the subclass must supply it from the last slot of its
   * bindings array.
   */
  protected DialogCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView centerBtn, ConstraintLayout clBg, AppCompatImageView closeIv, AppCompatTextView contentTv, AppCompatTextView leftBtn, AppCompatTextView rightBtn, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerBtn = centerBtn;
    this.clBg = clBg;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.titleTv = titleTv;
  }

  /**
   * Uses the default component. The inflated view joins root only if attachToRoot is true;
   * otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static DialogCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies this layout's id so the framework builds the concrete binding class that matches
   * dialog_common_title.
   */
  @NonNull
  @Deprecated
  public static DialogCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonTitleBinding>inflateInternal(inflater, R.layout.dialog_common_title, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static DialogCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonTitleBinding>inflateInternal(inflater, R.layout.dialog_common_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static DialogCommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonTitleBinding)bind(component, view, R.layout.dialog_common_title);
  }
}
