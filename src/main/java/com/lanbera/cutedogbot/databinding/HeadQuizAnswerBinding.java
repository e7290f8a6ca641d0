/*
 * Wraps the head_quiz_answer layout, whose only exposed child is the title text view qsTitleTv.
 * The static inflate and bind overloads all end in ViewDataBinding with that one layout id. The
 * variants without a component argument supply DataBindingUtil's default component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class HeadQuizAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView qsTitleTv;

  /**
   * Stores the single located view. _localFieldCount is forwarded so the base class can track
   * observed fields.
   */
  protected HeadQuizAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView qsTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qsTitleTv = qsTitleTv;
  }

  @NonNull
  public static HeadQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadQuizAnswerBinding>inflateInternal(inflater, R.layout.head_quiz_answer, root, attachToRoot, component);
  }

  @NonNull
  public static HeadQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is inflated without a parent, so it comes back unattached and without parent-derived
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static HeadQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadQuizAnswerBinding>inflateInternal(inflater, R.layout.head_quiz_answer, null, false, component);
  }

  /**
   * The given view must come from head_quiz_answer, because the result is cast to this class.
   */
  public static HeadQuizAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadQuizAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadQuizAnswerBinding)bind(component, view, R.layout.head_quiz_answer);
  }
}
