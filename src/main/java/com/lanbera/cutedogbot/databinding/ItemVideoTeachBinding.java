/*
 * Holds direct references to the four views of the item_video_teach layout and offers static ways
 * to get a binding, either by inflating that layout or by attaching to a view already inflated
 * from it. Each overload without a component argument fetches DataBindingUtil's default component
 * and forwards to the matching deprecated overload, which passes R.layout.item_video_teach to
 * ViewDataBinding. The view fields are final, so a concrete subclass sets them once through the
 * protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ItemVideoTeachBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemProgramBg;

  @NonNull
  public final RCImageView itemProgramIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vwItemBg;

  /**
   * The views are assigned only after ViewDataBinding's constructor returns, so they are still
   * unset while that constructor runs.
   */
  protected ItemVideoTeachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemProgramBg, RCImageView itemProgramIv, TextView tvTitle, View vwItemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProgramBg = itemProgramBg;
    this.itemProgramIv = itemProgramIv;
    this.tvTitle = tvTitle;
    this.vwItemBg = vwItemBg;
  }

  @NonNull
  public static ItemVideoTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoTeachBinding>inflateInternal(inflater, R.layout.item_video_teach, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ItemVideoTeachBinding>inflateInternal(inflater, R.layout.item_video_teach, null, false, component);
  }

  public static ItemVideoTeachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoTeachBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what ties the view to this binding type.
    return (ItemVideoTeachBinding)bind(component, view, R.layout.item_video_teach);
  }
}
