/*
 * Typed access to the views of the setting_loona_name_dialog_item layout: an image view, a text
 * label, an edit field and a second text view named tips. Callers get an instance either by
 * inflating the layout through one of the static inflate overloads or by wrapping an already
 * inflated view with bind. The short overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads that take the component explicitly. Because the class is
 * abstract, instances come from a subclass that passes the views it found into the protected
 * constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class SettingLoonaNameDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loonaIcon;

  @NonNull
  public final AppCompatTextView loonaName;

  @NonNull
  public final AppCompatEditText loonaNameEditt;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * Receives views already located in the inflated tree. _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observable fields by it.
   */
  protected SettingLoonaNameDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView loonaIcon, AppCompatTextView loonaName,
      AppCompatEditText loonaNameEditt, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loonaIcon = loonaIcon;
    this.loonaName = loonaName;
    this.loonaNameEditt = loonaNameEditt;
    this.tips = tips;
  }

  /**
   * The layout is attached to root only when attachToRoot is true. If root is null, the inflated
   * view has no parent to take layout params from.
   */
  @NonNull
  public static SettingLoonaNameDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingLoonaNameDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<SettingLoonaNameDialogItemBinding>inflateInternal(inflater, R.layout.setting_loona_name_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingLoonaNameDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must add binding.getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingLoonaNameDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingLoonaNameDialogItemBinding>inflateInternal(inflater, R.layout.setting_loona_name_dialog_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SettingLoonaNameDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingLoonaNameDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from setting_loona_name_dialog_item, because the
    // lookup is keyed by that layout id.
    return (SettingLoonaNameDialogItemBinding)bind(component, view, R.layout.setting_loona_name_dialog_item);
  }
}
