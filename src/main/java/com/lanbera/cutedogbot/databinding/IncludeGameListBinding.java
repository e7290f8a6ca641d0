/*
 * Exposes the pieces of the include_game_list layout: the outer ConstraintLayout, two plain
 * background views, a close image, a RecyclerView and a MagicIndicator tab strip. The static
 * inflate and bind overloads create or look up the binding for that layout.
 * IncludeGameListBindingImpl supplies the located views in the order this constructor expects, and
 * it also holds the dirty-flag state used for rebinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.indicator.MagicIndicator;

public abstract class IncludeGameListBinding extends ViewDataBinding {
  /**
   * Set from the root of the layout, so this field and getRoot() refer to the same view.
   */
  @NonNull
  public final ConstraintLayout includeCl;

  @NonNull
  public final View popBg;

  @NonNull
  public final AppCompatImageView popClose;

  @NonNull
  public final View popContentBg;

  @NonNull
  public final RecyclerView rvPlay;

  /**
   * MagicIndicator is a widget from this app's own indicator package. Here it is only held as a
   * reference.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * The parameters follow field names rather than layout order. The subclass must therefore map
   * each array slot to the matching parameter.
   */
  protected IncludeGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout includeCl, View popBg, AppCompatImageView popClose, View popContentBg,
      RecyclerView rvPlay, MagicIndicator tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCl = includeCl;
    this.popBg = popBg;
    this.popClose = popClose;
    this.popContentBg = popContentBg;
    this.rvPlay = rvPlay;
    this.tabLayout = tabLayout;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component, which may be
   * null if none was set.
   */
  @NonNull
  public static IncludeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeGameListBinding>inflateInternal(inflater, R.layout.include_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeGameListBinding>inflateInternal(inflater, R.layout.include_game_list, null, false, component);
  }

  public static IncludeGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an include_game_list inflation. The returned binding is cast to
   * this class.
   */
  @Deprecated
  public static IncludeGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeGameListBinding)bind(component, view, R.layout.include_game_list);
  }
}
