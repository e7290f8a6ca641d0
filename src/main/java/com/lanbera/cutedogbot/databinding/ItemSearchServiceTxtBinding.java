/*
 * Wraps the single text view of the item_search_service_txt layout in a typed binding. Static
 * inflate and bind factories delegate to ViewDataBinding, which creates the concrete binding and
 * passes tvContent to the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ItemSearchServiceTxtBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Stores the one text view; the binding keeps this reference for its life.
   */
  protected ItemSearchServiceTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * Uses the default component; with attachToRoot false, the view is not added to root, which only
   * supplies layout params.
   */
  @NonNull
  public static ItemSearchServiceTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates R.layout.item_search_service_txt with the given component.
   */
  @NonNull
  @Deprecated
  public static ItemSearchServiceTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchServiceTxtBinding>inflateInternal(inflater, R.layout.item_search_service_txt, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, so the caller attaches the result.
   */
  @NonNull
  public static ItemSearchServiceTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchServiceTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchServiceTxtBinding>inflateInternal(inflater, R.layout.item_search_service_txt, null, false, component);
  }

  /**
   * Wraps a root view already inflated from item_search_service_txt.
   */
  public static ItemSearchServiceTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; casts the binding that the parent resolves by layout id.
   */
  @Deprecated
  public static ItemSearchServiceTxtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchServiceTxtBinding)bind(component, view, R.layout.item_search_service_txt);
  }
}
