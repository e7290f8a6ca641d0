/*
 * Exposes the three views of layout_password_edittext as final fields: an ImageView, a
 * ClickIconEditText and a second ImageView. It also offers static ways to obtain the binding, by
 * inflating that layout or by binding a view already inflated from it. Overloads without a
 * component look up DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.layout_password_edittext to ViewDataBinding. A concrete subclass supplies
 * the views once through the protected constructor, and they are final afterward.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.text.ClickIconEditText;

public abstract class LayoutPasswordEdittextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commonAreacodeIv;

  @NonNull
  public final ClickIconEditText passwordEt;

  @NonNull
  public final ImageView passwordVisible;

  /**
   * The views are assigned only after ViewDataBinding's constructor returns, so they are unset
   * while it runs.
   */
  protected LayoutPasswordEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commonAreacodeIv, ClickIconEditText passwordEt, ImageView passwordVisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAreacodeIv = commonAreacodeIv;
    this.passwordEt = passwordEt;
    this.passwordVisible = passwordVisible;
  }

  @NonNull
  public static LayoutPasswordEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPasswordEdittextBinding>inflateInternal(inflater, R.layout.layout_password_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPasswordEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<LayoutPasswordEdittextBinding>inflateInternal(inflater, R.layout.layout_password_edittext, null, false, component);
  }

  public static LayoutPasswordEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPasswordEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects this binding type for the given view.
    return (LayoutPasswordEdittextBinding)bind(component, view, R.layout.layout_password_edittext);
  }
}
