/*
 * Holds typed references to one image view and four text views from the
 * guide_tingzhiling_bottom_item layout. It also offers static factories that either inflate that
 * layout or wrap a view already inflated from it. Each overload without a component argument
 * passes DataBindingUtil's default component to its sibling. Each sibling then calls
 * ViewDataBinding with the same layout id, so every path yields a binding for that single layout.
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

public abstract class GuideTingzhilingBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView centerImage;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView textTips1;

  @NonNull
  public final AppCompatTextView textTips2;

  /**
   * A concrete subclass calls this after it has located the child views, and each view is stored
   * once in a final field. The _localFieldCount value goes to ViewDataBinding, which sizes its
   * tracking of observed fields from it.
   */
  protected GuideTingzhilingBottomItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView centerImage, AppCompatTextView text1,
      AppCompatTextView text2, AppCompatTextView textTips1, AppCompatTextView textTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.text1 = text1;
    this.text2 = text2;
    this.textTips1 = textTips1;
    this.textTips2 = textTips2;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With attachToRoot false, root only
   * supplies layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static GuideTingzhilingBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideTingzhilingBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideTingzhilingBottomItemBinding>inflateInternal(inflater, R.layout.guide_tingzhiling_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static GuideTingzhilingBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with a null parent and attachToRoot false, so the returned view is detached
   * and has no layout parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static GuideTingzhilingBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideTingzhilingBottomItemBinding>inflateInternal(inflater, R.layout.guide_tingzhiling_bottom_item, null, false, component);
  }

  /**
   * The view must be the root of a guide_tingzhiling_bottom_item inflation. The looked-up binding
   * is cast to this type, so a view from another layout cannot give a usable result here.
   */
  public static GuideTingzhilingBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideTingzhilingBottomItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GuideTingzhilingBottomItemBinding)bind(component, view, R.layout.guide_tingzhiling_bottom_item);
  }
}
