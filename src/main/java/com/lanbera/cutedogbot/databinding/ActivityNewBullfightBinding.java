/*
 * Gives typed access to two views of the activity_new_bullfight layout, a ConstraintLayout and a
 * FrameLayout, kept in final fields set once by the protected constructor. Six static factories
 * either inflate that layout or look up the binding of a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms, which call ViewDataBinding directly.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityNewBullfightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout framLayout;

  /**
   * Only a subclass can call this, handing over the two views it found in this order.
   */
  protected ActivityNewBullfightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout framLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.framLayout = framLayout;
  }

  @NonNull
  public static ActivityNewBullfightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBullfightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return ViewDataBinding.<ActivityNewBullfightBinding>inflateInternal(inflater, R.layout.activity_new_bullfight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBullfightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBullfightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityNewBullfightBinding>inflateInternal(inflater, R.layout.activity_new_bullfight, null, false, component);
  }

  @NonNull
  public static ActivityNewBullfightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBullfightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_new_bullfight.
    return (ActivityNewBullfightBinding)bind(component, view, R.layout.activity_new_bullfight);
  }
}
