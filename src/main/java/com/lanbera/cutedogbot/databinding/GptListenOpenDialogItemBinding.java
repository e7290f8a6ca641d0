/*
 * Gives typed access to four views from R.layout.gpt_listen_open_dialog_item: two
 * AppCompatTextView fields, a LinearLayout and a NestedScrollView. The inflate overloads build a
 * new tree from that resource, and the bind overloads wrap a tree that already exists. Every short
 * overload fills in the default DataBindingComponent and delegates to a long overload. The long
 * overloads call ViewDataBinding's inflateInternal or bind with the layout id, and the library
 * then creates the concrete subclass that supplies the views.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class GptListenOpenDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomHit;

  /**
   * Being a LinearLayout, it can take child views added in code, placed in sequence along its
   * orientation.
   */
  @NonNull
  public final LinearLayout linear;

  /**
   * NestedScrollView holds a single direct child, which is the part of the content that scrolls.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView saveSetting;

  protected GptListenOpenDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bottomHit, LinearLayout linear,
      NestedScrollView nestedScrollView, AppCompatTextView saveSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHit = bottomHit;
    this.linear = linear;
    this.nestedScrollView = nestedScrollView;
    this.saveSetting = saveSetting;
  }

  @NonNull
  public static GptListenOpenDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. In that case attachToRoot has nothing to attach to, and the call behaves
    // like the parentless overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GptListenOpenDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is the one the bind overloads check against, so both paths give
    // the same binding type.
    return ViewDataBinding.<GptListenOpenDialogItemBinding>inflateInternal(inflater, R.layout.gpt_listen_open_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static GptListenOpenDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller owns attaching the resulting root view, for example as a dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GptListenOpenDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated tree without a parent.
    return ViewDataBinding.<GptListenOpenDialogItemBinding>inflateInternal(inflater, R.layout.gpt_listen_open_dialog_item, null, false, component);
  }

  public static GptListenOpenDialogItemBinding bind(@NonNull View view) {
    // Uses the default component, matching the bindings that the inflate overloads create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GptListenOpenDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from gpt_listen_open_dialog_item.
    return (GptListenOpenDialogItemBinding)bind(component, view, R.layout.gpt_listen_open_dialog_item);
  }
}
