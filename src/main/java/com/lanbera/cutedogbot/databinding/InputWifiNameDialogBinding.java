/*
 * Gives typed access to the two views of the input_wifi_name_dialog layout, an editable text field
 * and a text view. The static inflate methods build a new view tree from that layout, and bind
 * wraps a tree that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated variant that takes one. A subclass
 * finds the views and hands them to the protected constructor, which keeps them in final fields.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public abstract class InputWifiNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatTextView wifinameHit;

  /**
   * Gets views that were already found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  protected InputWifiNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputName, AppCompatTextView wifinameHit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputName = inputName;
    this.wifinameHit = wifinameHit;
  }

  @NonNull
  public static InputWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.input_wifi_name_dialog. With attachToRoot true the new tree is added under
    // root. With false, root only supplies layout parameters and the tree stays detached.
    return ViewDataBinding.<InputWifiNameDialogBinding>inflateInternal(inflater, R.layout.input_wifi_name_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static InputWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree gets no parent layout parameters and no parent.
    return ViewDataBinding.<InputWifiNameDialogBinding>inflateInternal(inflater, R.layout.input_wifi_name_dialog, null, false, component);
  }

  public static InputWifiNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputWifiNameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for this layout id, so the result is cast to
    // this type.
    return (InputWifiNameDialogBinding)bind(component, view, R.layout.input_wifi_name_dialog);
  }
}
