/*
 * Exposes the two views of layout_common_edittext, an ImageView and a ClickIconEditText, as final
 * fields. It also offers static ways to create the binding, either by inflating that layout or by
 * binding a view that is already inflated. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which supply
 * R.layout.layout_common_edittext to ViewDataBinding. A concrete subclass passes both views
 * through the protected constructor, and after that they never change.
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

public abstract class LayoutCommonEdittextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commonAreacodeIv;

  @NonNull
  public final ClickIconEditText commonEt;

  /**
   * The count is forwarded to ViewDataBinding. The views are assigned only after that constructor
   * returns.
   */
  protected LayoutCommonEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commonAreacodeIv, ClickIconEditText commonEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAreacodeIv = commonAreacodeIv;
    this.commonEt = commonEt;
  }

  @NonNull
  public static LayoutCommonEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonEdittextBinding>inflateInternal(inflater, R.layout.layout_common_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutCommonEdittextBinding>inflateInternal(inflater, R.layout.layout_common_edittext, null, false, component);
  }

  public static LayoutCommonEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects this binding type for the view.
    return (LayoutCommonEdittextBinding)bind(component, view, R.layout.layout_common_edittext);
  }
}
