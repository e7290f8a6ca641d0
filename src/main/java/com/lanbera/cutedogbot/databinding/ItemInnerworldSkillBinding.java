/*
 * Typed access to the item_innerworld_skill layout: a rounded-corner image view, a title text view
 * and the background container. The static inflate overloads delegate to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, both with
 * R.layout.item_innerworld_skill. The versions that take no component supply
 * DataBindingUtil.getDefaultComponent(). The subclass matched to the layout passes the three views
 * to the constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemInnerworldSkillBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView ivInnerHead;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout vwBg;

  /**
   * The three fields are final and assigned once. _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  protected ItemInnerworldSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView ivInnerHead, AppCompatTextView tvTitle, ConstraintLayout vwBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInnerHead = ivInnerHead;
    this.tvTitle = tvTitle;
    this.vwBg = vwBg;
  }

  @NonNull
  public static ItemInnerworldSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInnerworldSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInnerworldSkillBinding>inflateInternal(inflater, R.layout.item_innerworld_skill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInnerworldSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInnerworldSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the view is returned detached.
    return ViewDataBinding.<ItemInnerworldSkillBinding>inflateInternal(inflater, R.layout.item_innerworld_skill, null, false, component);
  }

  public static ItemInnerworldSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInnerworldSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view. This holds only when the view was inflated from
    // item_innerworld_skill.
    return (ItemInnerworldSkillBinding)bind(component, view, R.layout.item_innerworld_skill);
  }
}
