/*
 * Gives final references to the eight id-tagged views of fragment_apps, among them two
 * ConstraintLayouts, a MaterialCheckBox and a RecyclerView. It also provides static factories that
 * inflate the layout or bind to one already inflated. All factories route through ViewDataBinding
 * with R.layout.fragment_apps, and FragmentAppsBindingImpl provides the views via the protected
 * constructor; the root itself has no field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanbera.cutedogbot.R;

public abstract class FragmentAppsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clDialogTranse;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView ivDanceTips;

  @NonNull
  public final MaterialCheckBox osCheckbox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView renameBtn;

  @NonNull
  public final AppCompatTextView tvDanceTipsDialog;

  /**
   * Parameters follow the subclass's slots 1 to 8, from clDialog to tvDanceTipsDialog. Each is
   * stored once, after the base class takes the component, the root and the observed-field count.
   */
  protected FragmentAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDialog, ConstraintLayout clDialogTranse, AppCompatImageView imgCancel, AppCompatImageView ivDanceTips, MaterialCheckBox osCheckbox, RecyclerView recyclerView, AppCompatTextView renameBtn, AppCompatTextView tvDanceTipsDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDialog = clDialog;
    this.clDialogTranse = clDialogTranse;
    this.imgCancel = imgCancel;
    this.ivDanceTips = ivDanceTips;
    this.osCheckbox = osCheckbox;
    this.recyclerView = recyclerView;
    this.renameBtn = renameBtn;
    this.tvDanceTipsDialog = tvDanceTipsDialog;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only provides layout parameters; when true, the
    // tree is added to it.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is free and its XML layout_ attributes
    // are dropped.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, null, false, component);
  }

  public static FragmentAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding tagged on the view is returned as is; otherwise a new one is built for
    // this layout id and then cast.
    return (FragmentAppsBinding)bind(component, view, R.layout.fragment_apps);
  }
}
