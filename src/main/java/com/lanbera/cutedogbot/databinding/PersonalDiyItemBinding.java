package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

/**
 * References to the two id-bearing views of personal_diy_item, image and imageTag, each set once
 * in the constructor.
 */
public abstract class PersonalDiyItemBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView image;

  @NonNull
  public final AppCompatImageView imageTag;

  /**
   * The argument order must stay image, then imageTag, matching what a subclass passes.
   */
  protected PersonalDiyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView image, AppCompatImageView imageTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageTag = imageTag;
  }

  @NonNull
  public static PersonalDiyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalDiyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload accepts an explicit component.
    return ViewDataBinding.<PersonalDiyItemBinding>inflateInternal(inflater, R.layout.personal_diy_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalDiyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalDiyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must attach the returned view itself.
    return ViewDataBinding.<PersonalDiyItemBinding>inflateInternal(inflater, R.layout.personal_diy_item, null, false, component);
  }

  public static PersonalDiyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalDiyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of personal_diy_item for the cast to hold.
    return (PersonalDiyItemBinding)bind(component, view, R.layout.personal_diy_item);
  }
}
