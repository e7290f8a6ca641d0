/*
 * Exposes four views from R.layout.gpt_listen_item: two AppCompatTextView fields, a plain View and
 * a SwitchCompat. Instances come either from inflate, which builds the tree from the layout
 * resource, or from bind, which wraps an existing tree. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), so all the inflate overloads end in inflateInternal and
 * both bind overloads end in the base bind. The abstract class relies on a concrete subclass to
 * find the views and pass them to its constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class GptListenItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView gptListenContent;

  @NonNull
  public final AppCompatTextView gptListenTitle;

  /**
   * Typed only as View, so callers can use View methods on it, such as setting a background, but
   * not widget-specific ones.
   */
  @NonNull
  public final View itemBg;

  /**
   * SwitchCompat keeps its own checked state, which is separate from this binding.
   */
  @NonNull
  public final SwitchCompat switchCheck;

  /**
   * Every view reference is stored exactly once. Later lookups are plain field reads, with no
   * search of the view tree.
   */
  protected GptListenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView gptListenContent, AppCompatTextView gptListenTitle, View itemBg,
      SwitchCompat switchCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gptListenContent = gptListenContent;
    this.gptListenTitle = gptListenTitle;
    this.itemBg = itemBg;
    this.switchCheck = switchCheck;
  }

  @NonNull
  public static GptListenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // To inflate a list row, pass the parent RecyclerView as root with attachToRoot false. The row
    // then gets the parent's layout parameters while the RecyclerView stays responsible for adding
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GptListenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.gpt_listen_item and returns the binding that DataBindingUtil made for it.
    return ViewDataBinding.<GptListenItemBinding>inflateInternal(inflater, R.layout.gpt_listen_item, root, attachToRoot, component);
  }

  @NonNull
  public static GptListenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout attributes are not applied when the row is inflated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GptListenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GptListenItemBinding>inflateInternal(inflater, R.layout.gpt_listen_item, null, false, component);
  }

  public static GptListenItemBinding bind(@NonNull View view) {
    // Takes an existing row view and returns its binding, so the views need not be looked up
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GptListenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to GptListenItemBinding, so view must be a tree built from
    // gpt_listen_item.
    return (GptListenItemBinding)bind(component, view, R.layout.gpt_listen_item);
  }
}
