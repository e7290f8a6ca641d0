/*
 * Exposes the views of the guide_setting_name_item layout: a PrinterTextView title, five text
 * views, a ConstraintLayout Group and the root layout. Static factories either inflate the layout
 * via ViewDataBinding.inflateInternal or wrap an already inflated tree via ViewDataBinding.bind,
 * both with R.layout.guide_setting_name_item and with DataBindingUtil's default component unless
 * one is given. GuideSettingNameItemBindingImpl locates the views and hands them to the
 * constructor, which stores them in final fields.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.PrinterTextView;

public abstract class GuideSettingNameItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView guideSettingBro;

  @NonNull
  public final AppCompatTextView guideSettingFriend;

  @NonNull
  public final AppCompatTextView guideSettingKiddo;

  @NonNull
  public final AppCompatTextView guideSettingMama;

  @NonNull
  public final PrinterTextView guideSettingNameTitle;

  @NonNull
  public final AppCompatTextView guideSettingPapa;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so hiding it
   * hides each of them.
   */
  @NonNull
  public final Group nichengGroup;

  /**
   * Arguments follow the field order rather than the layout order, so a subclass must pass each
   * view in its matching position.
   */
  protected GuideSettingNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView guideSettingBro, AppCompatTextView guideSettingFriend,
      AppCompatTextView guideSettingKiddo, AppCompatTextView guideSettingMama,
      PrinterTextView guideSettingNameTitle, AppCompatTextView guideSettingPapa,
      ConstraintLayout layout, Group nichengGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideSettingBro = guideSettingBro;
    this.guideSettingFriend = guideSettingFriend;
    this.guideSettingKiddo = guideSettingKiddo;
    this.guideSettingMama = guideSettingMama;
    this.guideSettingNameTitle = guideSettingNameTitle;
    this.guideSettingPapa = guideSettingPapa;
    this.layout = layout;
    this.nichengGroup = nichengGroup;
  }

  @NonNull
  public static GuideSettingNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideSettingNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The returned binding's fields point into the newly inflated tree; with attachToParent true
    // that tree is already inside parent.
    return ViewDataBinding.<GuideSettingNameItemBinding>inflateInternal(inflater, R.layout.guide_setting_name_item, parent, attachToParent, component);
  }

  @NonNull
  public static GuideSettingNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideSettingNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<GuideSettingNameItemBinding>inflateInternal(inflater, R.layout.guide_setting_name_item, null, false, component);
  }

  public static GuideSettingNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideSettingNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a guide_setting_name_item tree; the cast narrows the base class
    // result.
    return (GuideSettingNameItemBinding)bind(component, view, R.layout.guide_setting_name_item);
  }
}
