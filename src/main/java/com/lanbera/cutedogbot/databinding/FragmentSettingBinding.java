/*
 * Exposes the views of R.layout.fragment_setting as final fields: an AppBarLayout, the
 * CoordinatorLayout root, a FragmentContainerView, a BoldTextView and a TabLayout. Callers create
 * the binding in one of two ways. inflate builds a fresh tree from the layout resource. bind
 * attaches to an existing tree. In both cases DataBindingUtil picks the concrete
 * FragmentSettingBindingImpl, which finds the views and hands them to the protected constructor.
 * Overloads that take no component fall back to the default DataBindingComponent, so both paths
 * end in the same library calls.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.BoldTextView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FragmentContainerView settingFc;

  @NonNull
  public final BoldTextView settingTitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * rootLayout is the layout's root view, so it is the same object that getRoot() on the base
   * class returns.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout rootLayout, FragmentContainerView settingFc,
      BoldTextView settingTitle, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rootLayout = rootLayout;
    this.settingFc = settingFc;
    this.settingTitle = settingTitle;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The deprecated four-argument form then does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is a FragmentSettingBindingImpl built over the newly inflated tree. Its
    // constructor marks all bindings dirty and requests a rebind.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the tree stays detached.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Use this form when the view was inflated elsewhere, for example by a fragment or an adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build. A view from a different
    // layout cannot produce a FragmentSettingBinding here.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
