/*
 * Exposes the single FrameLayout of the activity_translucent_flutter layout to Java code and
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * Each overload without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil's default component. The deprecated overloads hand the layout id to
 * ViewDataBinding, which builds the concrete binding object.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityTranslucentFlutterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framLayout;

  protected ActivityTranslucentFlutterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout framLayout) {
    // The concrete subclass passes 0 for _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.framLayout = framLayout;
  }

  @NonNull
  public static ActivityTranslucentFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslucentFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and with attachToRoot true it also
    // becomes the view's parent.
    return ViewDataBinding.<ActivityTranslucentFlutterBinding>inflateInternal(inflater, R.layout.activity_translucent_flutter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslucentFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslucentFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view without a parent, so the caller must attach it.
    return ViewDataBinding.<ActivityTranslucentFlutterBinding>inflateInternal(inflater, R.layout.activity_translucent_flutter, null, false, component);
  }

  public static ActivityTranslucentFlutterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranslucentFlutterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_translucent_flutter layout, or the cast to
    // this type fails.
    return (ActivityTranslucentFlutterBinding)bind(component, view, R.layout.activity_translucent_flutter);
  }
}
