/*
 * Holds typed, final references to the views with ids in the activity_auto_recharge layout, plus
 * nine nested bindings for its included rows, so screen code can reach them without id lookups.
 * Every static factory ends in a ViewDataBinding call with R.layout.activity_auto_recharge:
 * inflateInternal to build a new tree, or bind to wrap an existing one. The library then creates
 * the concrete subclass, which takes each view out of the inflated tree and passes it to the
 * protected constructor. The overloads that take a component object are deprecated, and the others
 * pass DataBindingUtil's default component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

/**
 * Abstract: it fixes the public field set and the factory entry points, and the layout's
 * implementation subclass supplies the binding behaviour.
 */
public abstract class ActivityAutoRechargeBinding extends ViewDataBinding {
  @NonNull
  public final View autoRechargeBg1;

  @NonNull
  public final View autoRechargeBg2;

  /**
   * Binding of an included auto_recharge_item row. That row's own views are reached through this
   * object, not through direct fields on this class.
   */
  @NonNull
  public final AutoRechargeItemBinding autoRechargeDimianInclude;

  @NonNull
  public final AutoRechargeItemBinding autoRechargeDimianMinInclude;

  @NonNull
  public final AppCompatImageView autoRechargeGameCheck;

  @NonNull
  public final AppCompatTextView autoRechargeGameHit;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call can
   * show or hide a whole block of rows.
   */
  @NonNull
  public final Group autoRechargeGroup;

  @NonNull
  public final View autoRechargeLine1;

  @NonNull
  public final View autoRechargeLine2;

  @NonNull
  public final View autoRechargeLine3;

  /**
   * Binding of an included auto_recharge_switch_item row, which is a different layout from the
   * AutoRechargeItemBinding rows.
   */
  @NonNull
  public final AutoRechargeSwitchItemBinding autoRechargeLowInclude;

  @NonNull
  public final AutoRechargeSwitchItemBinding autoRechargeNohudongInclude;

  @NonNull
  public final View autoShichuBg1;

  @NonNull
  public final View autoShichuBg2;

  @NonNull
  public final AutoRechargeItemBinding autoShichuChargeInclude;

  @NonNull
  public final Group autoShichuGroup;

  @NonNull
  public final AutoRechargeItemBinding autoShichuHelloHitInclude;

  @NonNull
  public final AutoRechargeSwitchItemBinding autoShichuHelloSwitchInclude;

  @NonNull
  public final View autoShichuLine1;

  @NonNull
  public final View autoShichuLine2;

  @NonNull
  public final AutoRechargeSwitchItemBinding autoShichuSwitchInclude;

  @NonNull
  public final AutoRechargeItemBinding autoShichuWuraoInclude;

  @NonNull
  public final ImageView confirmProgressBar;

  @NonNull
  public final AppCompatImageView ivToastCancel;

  @NonNull
  public final ConstraintLayout leftAutoRechargeLayout;

  @NonNull
  public final AppCompatTextView leftAutoRechargeSwitch;

  @NonNull
  public final ConstraintLayout leftAutoShichuLayout;

  @NonNull
  public final AppCompatTextView leftAutoShichuSwitch;

  @NonNull
  public final AppCompatTextView rechargeConnectQuesTv;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * Top-level ConstraintLayout of the layout; the implementation fills it from slot 0 of the
   * mapped view array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout saveSetting;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardView settingLoonaCard;

  @NonNull
  public final RecyclerView settingLoonaRecyclerView;

  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvToast;

  @NonNull
  public final ConstraintLayout vwToast;

  @NonNull
  public final View zhanwei;

  /**
   * Every argument is positional, so the subclass's casts must follow exactly this parameter order
   * or views land in the wrong fields. _localFieldCount is the number of observable local fields;
   * the implementation passes 9, one per included binding.
   */
  protected ActivityAutoRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View autoRechargeBg1, View autoRechargeBg2, AutoRechargeItemBinding autoRechargeDimianInclude,
      AutoRechargeItemBinding autoRechargeDimianMinInclude,
      AppCompatImageView autoRechargeGameCheck, AppCompatTextView autoRechargeGameHit,
      Group autoRechargeGroup, View autoRechargeLine1, View autoRechargeLine2,
      View autoRechargeLine3, AutoRechargeSwitchItemBinding autoRechargeLowInclude,
      AutoRechargeSwitchItemBinding autoRechargeNohudongInclude, View autoShichuBg1,
      View autoShichuBg2, AutoRechargeItemBinding autoShichuChargeInclude, Group autoShichuGroup,
      AutoRechargeItemBinding autoShichuHelloHitInclude,
      AutoRechargeSwitchItemBinding autoShichuHelloSwitchInclude, View autoShichuLine1,
      View autoShichuLine2, AutoRechargeSwitchItemBinding autoShichuSwitchInclude,
      AutoRechargeItemBinding autoShichuWuraoInclude, ImageView confirmProgressBar,
      AppCompatImageView ivToastCancel, ConstraintLayout leftAutoRechargeLayout,
      AppCompatTextView leftAutoRechargeSwitch, ConstraintLayout leftAutoShichuLayout,
      AppCompatTextView leftAutoShichuSwitch, AppCompatTextView rechargeConnectQuesTv,
      ConstraintLayout rightLayout, ConstraintLayout rootView, LinearLayout saveSetting,
      NestedScrollView scrollView, CardView settingLoonaCard, RecyclerView settingLoonaRecyclerView,
      View titlebar, TextView tvSave, AppCompatTextView tvToast, ConstraintLayout vwToast,
      View zhanwei) {
    // The superclass keeps the component and root and sizes its per-field listener table from
    // _localFieldCount before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRechargeBg1 = autoRechargeBg1;
    this.autoRechargeBg2 = autoRechargeBg2;
    this.autoRechargeDimianInclude = autoRechargeDimianInclude;
    this.autoRechargeDimianMinInclude = autoRechargeDimianMinInclude;
    this.autoRechargeGameCheck = autoRechargeGameCheck;
    this.autoRechargeGameHit = autoRechargeGameHit;
    this.autoRechargeGroup = autoRechargeGroup;
    this.autoRechargeLine1 = autoRechargeLine1;
    this.autoRechargeLine2 = autoRechargeLine2;
    this.autoRechargeLine3 = autoRechargeLine3;
    this.autoRechargeLowInclude = autoRechargeLowInclude;
    this.autoRechargeNohudongInclude = autoRechargeNohudongInclude;
    this.autoShichuBg1 = autoShichuBg1;
    this.autoShichuBg2 = autoShichuBg2;
    this.autoShichuChargeInclude = autoShichuChargeInclude;
    this.autoShichuGroup = autoShichuGroup;
    this.autoShichuHelloHitInclude = autoShichuHelloHitInclude;
    this.autoShichuHelloSwitchInclude = autoShichuHelloSwitchInclude;
    this.autoShichuLine1 = autoShichuLine1;
    this.autoShichuLine2 = autoShichuLine2;
    this.autoShichuSwitchInclude = autoShichuSwitchInclude;
    this.autoShichuWuraoInclude = autoShichuWuraoInclude;
    this.confirmProgressBar = confirmProgressBar;
    this.ivToastCancel = ivToastCancel;
    this.leftAutoRechargeLayout = leftAutoRechargeLayout;
    this.leftAutoRechargeSwitch = leftAutoRechargeSwitch;
    this.leftAutoShichuLayout = leftAutoShichuLayout;
    this.leftAutoShichuSwitch = leftAutoShichuSwitch;
    this.rechargeConnectQuesTv = rechargeConnectQuesTv;
    this.rightLayout = rightLayout;
    this.rootView = rootView;
    this.saveSetting = saveSetting;
    this.scrollView = scrollView;
    this.settingLoonaCard = settingLoonaCard;
    this.settingLoonaRecyclerView = settingLoonaRecyclerView;
    this.titlebar = titlebar;
    this.tvSave = tvSave;
    this.tvToast = tvToast;
    this.vwToast = vwToast;
    this.zhanwei = zhanwei;
  }

  /**
   * With a non-null root, the inflated layout takes its layout params from that parent and is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAutoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_auto_recharge and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<ActivityAutoRechargeBinding>inflateInternal(inflater, R.layout.activity_auto_recharge, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree is inflated detached and its root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAutoRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAutoRechargeBinding>inflateInternal(inflater, R.layout.activity_auto_recharge, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_auto_recharge instead of inflating a new one.
   */
  public static ActivityAutoRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast back to this binding.
    return (ActivityAutoRechargeBinding)bind(component, view, R.layout.activity_auto_recharge);
  }
}
