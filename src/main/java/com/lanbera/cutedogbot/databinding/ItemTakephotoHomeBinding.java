/*
 * Holds direct references to the six views of the item_takephoto_home layout, plus static
 * factories that produce an instance either by inflating that layout or by attaching to a view
 * tree that already exists. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one. Those
 * overloads hand R.layout.item_takephoto_home to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The view fields are final and set only in the constructor, so a subclass
 * must supply every view, already cast, in one call.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ItemTakephotoHomeBinding extends ViewDataBinding {
  @NonNull
  public final View emptyBtn;

  @NonNull
  public final CardView headSkillCd;

  @NonNull
  public final TextView itemTakephoneContent;

  @NonNull
  public final ImageView itemTakephoneIv;

  @NonNull
  public final TextView itemTakephoneName;

  @NonNull
  public final VideoView itemTakephoneVideo;

  /**
   * The int goes to ViewDataBinding as the number of observable local fields it must track;
   * ItemTakephotoHomeBindingImpl passes 0 because this layout watches none.
   */
  protected ItemTakephotoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyBtn, CardView headSkillCd, TextView itemTakephoneContent, ImageView itemTakephoneIv,
      TextView itemTakephoneName, VideoView itemTakephoneVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyBtn = emptyBtn;
    this.headSkillCd = headSkillCd;
    this.itemTakephoneContent = itemTakephoneContent;
    this.itemTakephoneIv = itemTakephoneIv;
    this.itemTakephoneName = itemTakephoneName;
    this.itemTakephoneVideo = itemTakephoneVideo;
  }

  @NonNull
  public static ItemTakephotoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false uses
    // root only for layout parameters and leaves the view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakephotoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the concrete subclass chosen for this layout id, so the layout file
    // and this class must stay paired.
    return ViewDataBinding.<ItemTakephotoHomeBinding>inflateInternal(inflater, R.layout.item_takephoto_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakephotoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakephotoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view gets no parent layout parameters and must be
    // added to a container by the caller.
    return ViewDataBinding.<ItemTakephotoHomeBinding>inflateInternal(inflater, R.layout.item_takephoto_home, null, false, component);
  }

  public static ItemTakephotoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakephotoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_takephoto_home layout; the cast assumes bind
    // returns the binding type registered for that layout id.
    return (ItemTakephotoHomeBinding)bind(component, view, R.layout.item_takephoto_home);
  }
}
