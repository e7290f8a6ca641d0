/*
 * Declares typed fields for the two AppCompatTextViews of local_permisstion_dialog, top_content
 * and top_title, plus static entry points that produce a binding for that layout. The overloads
 * without a component forward to the ones that take one, supplying DataBindingUtil's default
 * component. Those overloads inflate the layout through inflateInternal or obtain and cast the
 * binding of a view already inflated from it.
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

public abstract class LocalPermisstionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView topContent;

  @NonNull
  public final AppCompatTextView topTitle;

  /**
   * The concrete subclass passes both text views after mapping the inflated hierarchy, and the
   * fields stay fixed afterwards.
   */
  protected LocalPermisstionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView topContent, AppCompatTextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContent = topContent;
    this.topTitle = topTitle;
  }

  @NonNull
  public static LocalPermisstionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalPermisstionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalPermisstionDialogBinding>inflateInternal(inflater, R.layout.local_permisstion_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LocalPermisstionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalPermisstionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root with no parent layout params.
    return ViewDataBinding.<LocalPermisstionDialogBinding>inflateInternal(inflater, R.layout.local_permisstion_dialog, null, false, component);
  }

  public static LocalPermisstionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalPermisstionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view inflated from local_permisstion_dialog and narrows it to this
    // type.
    return (LocalPermisstionDialogBinding)bind(component, view, R.layout.local_permisstion_dialog);
  }
}
