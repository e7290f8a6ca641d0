/*
 * Exposes the two views of layout_not_login, a TextView and an ImageView, as final fields. It also
 * gives static entry points that inflate that layout or bind a view already inflated from it. Each
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * deprecated overload, which passes R.layout.layout_not_login to ViewDataBinding. A concrete
 * subclass supplies both views once through the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class LayoutNotLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView nologinBtn;

  @NonNull
  public final ImageView notloginIv;

  /**
   * The views are assigned only after ViewDataBinding's constructor has returned.
   */
  protected LayoutNotLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nologinBtn, ImageView notloginIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nologinBtn = nologinBtn;
    this.notloginIv = notloginIv;
  }

  @NonNull
  public static LayoutNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNotLoginBinding>inflateInternal(inflater, R.layout.layout_not_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result detached.
    return ViewDataBinding.<LayoutNotLoginBinding>inflateInternal(inflater, R.layout.layout_not_login, null, false, component);
  }

  public static LayoutNotLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what ties the view to this binding type.
    return (LayoutNotLoginBinding)bind(component, view, R.layout.layout_not_login);
  }
}
