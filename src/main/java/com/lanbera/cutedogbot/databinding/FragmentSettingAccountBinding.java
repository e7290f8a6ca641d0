/*
 * Gives typed access to the views of R.layout.fragment_setting_account: two RecyclerView fields,
 * one AppCompatImageView and one AppCompatTextView. The static inflate overloads build a new view
 * tree from that layout, and the bind overloads wrap a tree that has already been inflated. Each
 * overload without a component argument forwards to its partner, passing
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete subclass must locate
 * the views and pass them to the protected constructor, which stores each one once in a final
 * field.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class FragmentSettingAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final AppCompatImageView nullListIv;

  @NonNull
  public final AppCompatTextView nullListTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already located in the tree. _localFieldCount goes to the base class, which
   * sizes its per-field observer slots from it.
   */
  protected FragmentSettingAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accountRv, AppCompatImageView nullListIv,
      AppCompatTextView nullListTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRv = accountRv;
    this.nullListIv = nullListIv;
    this.nullListTv = nullListTv;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding object
    // created for it. The explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentSettingAccountBinding>inflateInternal(inflater, R.layout.fragment_setting_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the XML root are not turned into layout
    // parameters until the caller adds the view to a parent.
    return ViewDataBinding.<FragmentSettingAccountBinding>inflateInternal(inflater, R.layout.fragment_setting_account, null, false, component);
  }

  public static FragmentSettingAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from fragment_setting_account.
    return (FragmentSettingAccountBinding)bind(component, view, R.layout.fragment_setting_account);
  }
}
