/*
 * Binds the new_dialog_base_no_button_common layout, which exposes a single view, contentView, and
 * offers static factories to inflate it or wrap an existing copy. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, always with
 * R.layout.new_dialog_base_no_button_common. The returned subclass passes contentView to the
 * protected constructor, which sets the final field once.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class NewDialogBaseNoButtonCommonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Stores the only view reference this binding keeps.
   */
  protected NewDialogBaseNoButtonCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @NonNull
  public static NewDialogBaseNoButtonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewDialogBaseNoButtonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root; if it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<NewDialogBaseNoButtonCommonBinding>inflateInternal(inflater, R.layout.new_dialog_base_no_button_common, root, attachToRoot, component);
  }

  @NonNull
  public static NewDialogBaseNoButtonCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewDialogBaseNoButtonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached.
    return ViewDataBinding.<NewDialogBaseNoButtonCommonBinding>inflateInternal(inflater, R.layout.new_dialog_base_no_button_common, null, false, component);
  }

  public static NewDialogBaseNoButtonCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDialogBaseNoButtonCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of a new_dialog_base_no_button_common layout.
    return (NewDialogBaseNoButtonCommonBinding)bind(component, view, R.layout.new_dialog_base_no_button_common);
  }
}
