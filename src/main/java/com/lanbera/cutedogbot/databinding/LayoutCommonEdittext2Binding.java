/*
 * Declares typed fields for the area-code image and the ClickIconEditText of
 * layout_common_edittext2, plus the static entry points that produce a binding for that layout.
 * The overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those either inflate the layout through inflateInternal or obtain the
 * binding for a view already inflated from it.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.text.ClickIconEditText;

public abstract class LayoutCommonEdittext2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView commonAreacodeIv;

  @NonNull
  public final ClickIconEditText commonEt;

  /**
   * The concrete subclass passes both views after locating them in the inflated hierarchy. Both
   * fields are final, so they stay fixed for the life of the binding.
   */
  protected LayoutCommonEdittext2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView commonAreacodeIv, ClickIconEditText commonEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAreacodeIv = commonAreacodeIv;
    this.commonEt = commonEt;
  }

  @NonNull
  public static LayoutCommonEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonEdittext2Binding>inflateInternal(inflater, R.layout.layout_common_edittext2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonEdittext2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and no
    // parent supplies its layout params.
    return ViewDataBinding.<LayoutCommonEdittext2Binding>inflateInternal(inflater, R.layout.layout_common_edittext2, null, false, component);
  }

  public static LayoutCommonEdittext2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonEdittext2Binding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view inflated from layout_common_edittext2 and narrows it to this
    // type.
    return (LayoutCommonEdittext2Binding)bind(component, view, R.layout.layout_common_edittext2);
  }
}
