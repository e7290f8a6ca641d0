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

public abstract class SettingFaceLoonaNameItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView name1;

  @NonNull
  public final AppCompatTextView name2;

  @NonNull
  public final AppCompatTextView name3;

  @NonNull
  public final AppCompatTextView name4;

  @NonNull
  public final AppCompatTextView name5;

  protected SettingFaceLoonaNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView name1, AppCompatTextView name2, AppCompatTextView name3, AppCompatTextView name4, AppCompatTextView name5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
  }

  @NonNull
  public static SettingFaceLoonaNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFaceLoonaNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFaceLoonaNameItemBinding>inflateInternal(inflater, R.layout.setting_face_loona_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFaceLoonaNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFaceLoonaNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingFaceLoonaNameItemBinding>inflateInternal(inflater, R.layout.setting_face_loona_name_item, null, false, component);
  }

  public static SettingFaceLoonaNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFaceLoonaNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingFaceLoonaNameItemBinding)bind(component, view, R.layout.setting_face_loona_name_item);
  }
}
