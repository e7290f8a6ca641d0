/*
 * Exposes the views of the fragment_home layout as typed final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_home, so the concrete
 * binding class registered for that layout looks up the views and passes them to the protected
 * constructor. Five fields are nested bindings of the home_tab_item layout rather than plain
 * views. All fields are final and set once, so callers can hold them for the life of the binding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * aiTab, appsTab, homeTab, questsTab and settingTab are bindings of an included layout, not
   * views; reach a tab's own views through that binding.
   */
  @NonNull
  public final HomeTabItemBinding aiTab;

  @NonNull
  public final HomeTabItemBinding appsTab;

  @NonNull
  public final AppCompatTextView connectLoona;

  @NonNull
  public final AppCompatTextView connectRemote;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView homeCommunity;

  @NonNull
  public final AppCompatTextView homeHelp;

  @NonNull
  public final FrameLayout homePagLayout;

  @NonNull
  public final HomeTabItemBinding homeTab;

  @NonNull
  public final Group homeTabGroup;

  @NonNull
  public final AppCompatTextView ivRobotOs;

  @NonNull
  public final LinearLayout llConnectOs;

  @NonNull
  public final AppCompatImageView loonasImage;

  @NonNull
  public final AppCompatTextView loonasTip;

  @NonNull
  public final AppCompatTextView nextLook;

  @NonNull
  public final HomeTabItemBinding questsTab;

  @NonNull
  public final AppCompatTextView questsTip;

  @NonNull
  public final AppCompatImageView rightTabLayout;

  @NonNull
  public final HomeTabItemBinding settingTab;

  @NonNull
  public final AppCompatTextView stopServer;

  @NonNull
  public final AppCompatTextView switchLoona;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView wifiName;

  /**
   * Only subclasses call this, after they have resolved each view; _localFieldCount is handed to
   * the base class to size the slots it keeps for observed fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeTabItemBinding aiTab, HomeTabItemBinding appsTab, AppCompatTextView connectLoona, AppCompatTextView connectRemote, ConstraintLayout constraintLayout, AppCompatTextView homeCommunity, AppCompatTextView homeHelp, FrameLayout homePagLayout, HomeTabItemBinding homeTab, Group homeTabGroup, AppCompatTextView ivRobotOs, LinearLayout llConnectOs, AppCompatImageView loonasImage, AppCompatTextView loonasTip, AppCompatTextView nextLook, HomeTabItemBinding questsTab, AppCompatTextView questsTip, AppCompatImageView rightTabLayout, HomeTabItemBinding settingTab, AppCompatTextView stopServer, AppCompatTextView switchLoona, AppCompatTextView tips, AppCompatTextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiTab = aiTab;
    this.appsTab = appsTab;
    this.connectLoona = connectLoona;
    this.connectRemote = connectRemote;
    this.constraintLayout = constraintLayout;
    this.homeCommunity = homeCommunity;
    this.homeHelp = homeHelp;
    this.homePagLayout = homePagLayout;
    this.homeTab = homeTab;
    this.homeTabGroup = homeTabGroup;
    this.ivRobotOs = ivRobotOs;
    this.llConnectOs = llConnectOs;
    this.loonasImage = loonasImage;
    this.loonasTip = loonasTip;
    this.nextLook = nextLook;
    this.questsTab = questsTab;
    this.questsTip = questsTip;
    this.rightTabLayout = rightTabLayout;
    this.settingTab = settingTab;
    this.stopServer = stopServer;
    this.switchLoona = switchLoona;
    this.tips = tips;
    this.wifiName = wifiName;
  }

  /**
   * Inflates a fresh hierarchy under root with the default component; with attachToRoot false,
   * root only supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit binding component, which is passed straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home rather than inflating a new one, using the
   * default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
