/*
 * Declares the typed handle for the dialog_chatgpt_help layout: two public text view fields, set
 * once in the constructor, and static factories to inflate that layout or bind an existing view.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_chatgpt_help, and every bind ends in ViewDataBinding's bind with the same id;
 * the overloads without a component use DataBindingUtil's default. Because the class is abstract,
 * callers always receive a concrete subclass.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class DialogChatgptHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView helpTitle1;

  @NonNull
  public final AppCompatTextView helpTitle2;

  /**
   * The superclass takes the binding component, the root and the number of observable fields; the
   * two text views come from the subclass in that order.
   */
  protected DialogChatgptHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView helpTitle1, AppCompatTextView helpTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpTitle1 = helpTitle1;
    this.helpTitle2 = helpTitle2;
  }

  @NonNull
  public static DialogChatgptHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and leaves attachToRoot to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatgptHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root and root must not be null; when
    // false root only supplies layout parameters.
    return ViewDataBinding.<DialogChatgptHelpBinding>inflateInternal(inflater, R.layout.dialog_chatgpt_help, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatgptHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatgptHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is added to a
    // ViewGroup.
    return ViewDataBinding.<DialogChatgptHelpBinding>inflateInternal(inflater, R.layout.dialog_chatgpt_help, null, false, component);
  }

  public static DialogChatgptHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatgptHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The id passed here must match the layout the view came from, since it picks the binding
    // class that the cast expects.
    return (DialogChatgptHelpBinding)bind(component, view, R.layout.dialog_chatgpt_help);
  }
}
