/*
 * Declares the nineteen view handles of the personal_center_community_item layout and the static
 * calls that inflate it or attach to an inflated copy. The layout's root is not among these
 * fields; the subclass keeps it privately. Inflate overloads without a component fill in
 * DataBindingUtil's default and reach ViewDataBinding.inflateInternal with this layout's id. The
 * bind overloads hand the same id to the base lookup. The constructor receives every view from the
 * subclass and stores each one once in a final field.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.click.PressedTextView;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class PersonalCenterCommunityItemBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, like vvBg, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View blackBgVv;

  @NonNull
  public final RCImageView communityItemAvatar;

  @NonNull
  public final AppCompatTextView communityItemContent;

  @NonNull
  public final RCImageView communityItemImage;

  @NonNull
  public final AppCompatImageView communityItemMoreCenter;

  @NonNull
  public final PressedTextView communityItemNext;

  @NonNull
  public final AppCompatTextView communityItemUserName;

  /**
   * Despite its name this is a child view from slot 1, not the root; the root is a CardView that
   * the subclass holds.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView deleteTv;

  /**
   * A ConstraintLayout Group: its visibility is applied to all the views it references, so hiding
   * one of those views on its own can be undone when the group updates.
   */
  @NonNull
  public final Group groupDelete;

  @NonNull
  public final AppCompatImageView iconGraphical;

  @NonNull
  public final AppCompatTextView itemComment;

  @NonNull
  public final AppCompatTextView itemLike;

  @NonNull
  public final AppCompatTextView itemPlay;

  @NonNull
  public final AppCompatImageView medalPeidai;

  /**
   * Also a Group, and the same visibility rule holds for the views it references.
   */
  @NonNull
  public final Group userGroup;

  @NonNull
  public final View vvBg;

  @NonNull
  public final ConstraintLayout vvDelete;

  /**
   * The nineteen views come in alphabetical field order, and the subclass casts each slot into the
   * matching position; _localFieldCount is 0 from that subclass.
   */
  protected PersonalCenterCommunityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blackBgVv, RCImageView communityItemAvatar,
      AppCompatTextView communityItemContent, RCImageView communityItemImage,
      AppCompatImageView communityItemMoreCenter, PressedTextView communityItemNext,
      AppCompatTextView communityItemUserName, ConstraintLayout constraintLayout,
      ImageView deleteIv, TextView deleteTv, Group groupDelete, AppCompatImageView iconGraphical,
      AppCompatTextView itemComment, AppCompatTextView itemLike, AppCompatTextView itemPlay,
      AppCompatImageView medalPeidai, Group userGroup, View vvBg, ConstraintLayout vvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackBgVv = blackBgVv;
    this.communityItemAvatar = communityItemAvatar;
    this.communityItemContent = communityItemContent;
    this.communityItemImage = communityItemImage;
    this.communityItemMoreCenter = communityItemMoreCenter;
    this.communityItemNext = communityItemNext;
    this.communityItemUserName = communityItemUserName;
    this.constraintLayout = constraintLayout;
    this.deleteIv = deleteIv;
    this.deleteTv = deleteTv;
    this.groupDelete = groupDelete;
    this.iconGraphical = iconGraphical;
    this.itemComment = itemComment;
    this.itemLike = itemLike;
    this.itemPlay = itemPlay;
    this.medalPeidai = medalPeidai;
    this.userGroup = userGroup;
    this.vvBg = vvBg;
    this.vvDelete = vvDelete;
  }

  /**
   * With a non-null root and attachToRoot false, the root's layout params are built for that
   * parent, but the view is not added to it.
   */
  @NonNull
  public static PersonalCenterCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCenterCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalCenterCommunityItemBinding>inflateInternal(inflater, R.layout.personal_center_community_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalCenterCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCenterCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params set on the layout's root are not applied against
    // any parent.
    return ViewDataBinding.<PersonalCenterCommunityItemBinding>inflateInternal(inflater, R.layout.personal_center_community_item, null, false, component);
  }

  /**
   * Returns the binding of a view inflated from this layout, such as a root built earlier by
   * inflate; the layout id tells the lookup which binding to build.
   */
  public static PersonalCenterCommunityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCenterCommunityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalCenterCommunityItemBinding)bind(component, view, R.layout.personal_center_community_item);
  }
}
