/*
 * Declares the typed handle for the dialog_centertext layout: one public text view field, fixed
 * once by the constructor, and static factories that either inflate that layout or bind a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the ones that take it, which hand the layout id to ViewDataBinding. The
 * class is abstract, so every binding these factories return is a concrete subclass.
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

public abstract class DialogCentertextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentTv;

  /**
   * Only subclasses call this; they pass the view they found for the content_tv id, and the final
   * field keeps that view for the binding's life.
   */
  protected DialogCentertextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
  }

  @NonNull
  public static DialogCentertextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCentertextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, when
    // false root only supplies layout parameters, and with a null root neither happens.
    return ViewDataBinding.<DialogCentertextBinding>inflateInternal(inflater, R.layout.dialog_centertext, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCentertextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCentertextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root gets no layout parameters
    // from a parent until it is added somewhere.
    return ViewDataBinding.<DialogCentertextBinding>inflateInternal(inflater, R.layout.dialog_centertext, null, false, component);
  }

  public static DialogCentertextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCentertextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built, and the cast assumes the view came from
    // dialog_centertext.
    return (DialogCentertextBinding)bind(component, view, R.layout.dialog_centertext);
  }
}
