/*
 * Holds the image and text views of the item_touchmoment layout, with static factories that
 * inflate the layout or bind a view tree already inflated from it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component. Those
 * pass R.layout.item_touchmoment to the ViewDataBinding helpers.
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

public abstract class ItemTouchmomentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView touchmomentBg;

  @NonNull
  public final TextView touchmomentTitle;

  /**
   * Both views are final and set only here, so a subclass must supply them in this call.
   */
  protected ItemTouchmomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView touchmomentBg, TextView touchmomentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touchmomentBg = touchmomentBg;
    this.touchmomentTitle = touchmomentTitle;
  }

  @NonNull
  public static ItemTouchmomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTouchmomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTouchmomentBinding>inflateInternal(inflater, R.layout.item_touchmoment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTouchmomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTouchmomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result has no parent layout parameters and is not attached
    // to anything.
    return ViewDataBinding.<ItemTouchmomentBinding>inflateInternal(inflater, R.layout.item_touchmoment, null, false, component);
  }

  public static ItemTouchmomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTouchmomentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an item_touchmoment layout, because the cast relies on that layout
    // id.
    return (ItemTouchmomentBinding)bind(component, view, R.layout.item_touchmoment);
  }
}
