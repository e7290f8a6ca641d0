/*
 * Holds typed references to the views of the activity_loona_problem layout: a background image,
 * several text views and a title bar view. The static inflate overloads build a binding by
 * inflating that layout, and the bind overloads attach one to a view tree that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. Because the class
 * is abstract, instances come from a subclass that supplies the views through the protected
 * constructor.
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

import com.lanbera.cutedogbot.R;

public abstract class ActivityLoonaProblemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView bottomHit;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView cnLogTip;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final View titleBar;

  /**
   * Each view argument is stored as given in a final field, so the references stay fixed for the
   * life of the binding; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityLoonaProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgImage, AppCompatTextView bottomHit, AppCompatTextView cancel,
      AppCompatTextView cnLogTip, AppCompatTextView confirm, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.bottomHit = bottomHit;
    this.cancel = cancel;
    this.cnLogTip = cnLogTip;
    this.confirm = confirm;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLoonaProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoonaProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoonaProblemBinding>inflateInternal(inflater, R.layout.activity_loona_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoonaProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoonaProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root view gets no parent layout
    // parameters until the caller places it.
    return ViewDataBinding.<ActivityLoonaProblemBinding>inflateInternal(inflater, R.layout.activity_loona_problem, null, false, component);
  }

  public static ActivityLoonaProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoonaProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast relies on view
    // having been inflated from activity_loona_problem.
    return (ActivityLoonaProblemBinding)bind(component, view, R.layout.activity_loona_problem);
  }
}
