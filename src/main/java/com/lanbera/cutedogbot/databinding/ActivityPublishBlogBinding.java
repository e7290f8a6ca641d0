/*
 * Exposes the views of the activity_publish_blog layout as typed final fields and offers static
 * factories that produce a binding for that layout. The three-argument and one-argument inflate
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which hand R.layout.activity_publish_blog to ViewDataBinding.inflateInternal. bind(View)
 * likewise forwards to bind(View, Object), which asks ViewDataBinding.bind for the binding of a
 * view that is already inflated. The constructor is protected and only stores references, so each
 * field is filled once by the subclass that maps view ids to its parameters and is never
 * reassigned afterwards.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.FlowLayout;
import com.lanbera.cutedogbot.widget.ProgressView;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

/**
 * Abstract so that callers hold this type while the data binding library picks the concrete
 * subclass from the layout id; code should obtain instances through the static inflate and bind
 * methods rather than a constructor.
 */
public abstract class ActivityPublishBlogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ProgressView pbProgress;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final LinearLayout publishAddConfigurationLayout;

  @NonNull
  public final AppCompatImageView publishAddIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast to whatever
   * class the layout declares.
   */
  @NonNull
  public final View publishAddImageOrVideoLayout;

  /**
   * Also a plain View; it and publishAddImageOrVideoLayout are separate views with separate ids,
   * so changing one does not affect the other.
   */
  @NonNull
  public final View publishAddImageOrVideoLayout2;

  @NonNull
  public final AppCompatImageView publishAddTag;

  @NonNull
  public final AppCompatTextView publishAddTagHit;

  @NonNull
  public final AppCompatTextView publishAddText;

  /**
   * A ConstraintLayout Group, not a container: changing its visibility changes the visibility of
   * the views it references, and it holds no children of its own.
   */
  @NonNull
  public final Group publishAddVideoCoverGroup;

  @NonNull
  public final AppCompatImageView publishConfigurationDelete;

  @NonNull
  public final AppCompatTextView publishConfigurationName;

  @NonNull
  public final AppCompatEditText publishEdit;

  @NonNull
  public final View publishEditBg;

  /**
   * The field name is spelled as it stands and matches the layout id publish_edit_lenght, so
   * renaming it means renaming the id in the layout as well.
   */
  @NonNull
  public final AppCompatTextView publishEditLenght;

  @NonNull
  public final FlowLayout publishFlowLayout;

  @NonNull
  public final AppCompatTextView publishPost;

  @NonNull
  public final RecyclerView publishRecyclerview;

  @NonNull
  public final AppCompatTextView publishReloadCovedialog;

  @NonNull
  public final AppCompatTextView publishShowSwitchCoveDialogrHit;

  @NonNull
  public final AppCompatTextView publishSwitchAddCoverHitDialog;

  @NonNull
  public final AppCompatImageView publishSwitchAddCoverIconDialog;

  @NonNull
  public final View publishSwitchAddCoverLayoutDialog;

  @NonNull
  public final View publishSwitchCoverBgDialog;

  @NonNull
  public final View publishSwitchCoverBgDialog2;

  @NonNull
  public final RCImageView publishSwitchCoverDialog;

  @NonNull
  public final View publishSwitchCoverLayoutDialog;

  /**
   * Another Group; setting its visibility shows or hides every view it references in one call.
   */
  @NonNull
  public final Group publishSwitchCoverLayoutDialogGroup;

  @NonNull
  public final AppCompatTextView publishSwitchCoverOkDialog;

  @NonNull
  public final AppCompatTextView publishSwitchCoverSubTitle;

  @NonNull
  public final AppCompatTextView publishSwitchCoverTitle;

  @NonNull
  public final RCImageView publishSwitchFirstFrameDialog;

  @NonNull
  public final AppCompatTextView publishSwitchFirstFrameHitDialog;

  @NonNull
  public final View publishSwitchFirstFrameLayoutDialog;

  @NonNull
  public final ConstraintLayout publishSwitchVideoCoverDialog;

  @NonNull
  public final AppCompatTextView publishTips;

  @NonNull
  public final RCImageView publishVideoCover;

  @NonNull
  public final AppCompatImageView publishVideoCoverDelete;

  /**
   * Despite the name this is a Group, not a layout, so setVisibility on it applies to the views it
   * references and it cannot be used as a parent for other views.
   */
  @NonNull
  public final Group publishVideoCoverLayout;

  @NonNull
  public final AppCompatImageView publishVideoPlay;

  /**
   * Typed as a plain View, so title-specific calls need a cast to the class the layout actually
   * uses.
   */
  @NonNull
  public final View titleBar;

  /**
   * Parameters are positional and many share a type (View, AppCompatTextView, AppCompatImageView,
   * Group), so passing two of them in swapped order still compiles but wires the wrong view into a
   * field. The order here must stay in step with the order in which the subclass passes its
   * bindings array entries. _localFieldCount goes straight to ViewDataBinding and tells it how
   * many observable fields to track.
   */
  protected ActivityPublishBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAdd, AppCompatImageView ivDelete, ProgressView pbProgress,
      ConstraintLayout progressLayout, LinearLayout publishAddConfigurationLayout,
      AppCompatImageView publishAddIcon, View publishAddImageOrVideoLayout,
      View publishAddImageOrVideoLayout2, AppCompatImageView publishAddTag,
      AppCompatTextView publishAddTagHit, AppCompatTextView publishAddText,
      Group publishAddVideoCoverGroup, AppCompatImageView publishConfigurationDelete,
      AppCompatTextView publishConfigurationName, AppCompatEditText publishEdit,
      View publishEditBg, AppCompatTextView publishEditLenght, FlowLayout publishFlowLayout,
      AppCompatTextView publishPost, RecyclerView publishRecyclerview,
      AppCompatTextView publishReloadCovedialog, AppCompatTextView publishShowSwitchCoveDialogrHit,
      AppCompatTextView publishSwitchAddCoverHitDialog,
      AppCompatImageView publishSwitchAddCoverIconDialog,
      View publishSwitchAddCoverLayoutDialog, View publishSwitchCoverBgDialog,
      View publishSwitchCoverBgDialog2, RCImageView publishSwitchCoverDialog,
      View publishSwitchCoverLayoutDialog, Group publishSwitchCoverLayoutDialogGroup,
      AppCompatTextView publishSwitchCoverOkDialog, AppCompatTextView publishSwitchCoverSubTitle,
      AppCompatTextView publishSwitchCoverTitle, RCImageView publishSwitchFirstFrameDialog,
      AppCompatTextView publishSwitchFirstFrameHitDialog,
      View publishSwitchFirstFrameLayoutDialog, ConstraintLayout publishSwitchVideoCoverDialog,
      AppCompatTextView publishTips, RCImageView publishVideoCover,
      AppCompatImageView publishVideoCoverDelete, Group publishVideoCoverLayout,
      AppCompatImageView publishVideoPlay, View titleBar) {
    // ViewDataBinding keeps _root and _bindingComponent; getRoot() later returns that root.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.pbProgress = pbProgress;
    this.progressLayout = progressLayout;
    this.publishAddConfigurationLayout = publishAddConfigurationLayout;
    this.publishAddIcon = publishAddIcon;
    this.publishAddImageOrVideoLayout = publishAddImageOrVideoLayout;
    this.publishAddImageOrVideoLayout2 = publishAddImageOrVideoLayout2;
    this.publishAddTag = publishAddTag;
    this.publishAddTagHit = publishAddTagHit;
    this.publishAddText = publishAddText;
    this.publishAddVideoCoverGroup = publishAddVideoCoverGroup;
    this.publishConfigurationDelete = publishConfigurationDelete;
    this.publishConfigurationName = publishConfigurationName;
    this.publishEdit = publishEdit;
    this.publishEditBg = publishEditBg;
    this.publishEditLenght = publishEditLenght;
    this.publishFlowLayout = publishFlowLayout;
    this.publishPost = publishPost;
    this.publishRecyclerview = publishRecyclerview;
    this.publishReloadCovedialog = publishReloadCovedialog;
    this.publishShowSwitchCoveDialogrHit = publishShowSwitchCoveDialogrHit;
    this.publishSwitchAddCoverHitDialog = publishSwitchAddCoverHitDialog;
    this.publishSwitchAddCoverIconDialog = publishSwitchAddCoverIconDialog;
    this.publishSwitchAddCoverLayoutDialog = publishSwitchAddCoverLayoutDialog;
    this.publishSwitchCoverBgDialog = publishSwitchCoverBgDialog;
    this.publishSwitchCoverBgDialog2 = publishSwitchCoverBgDialog2;
    this.publishSwitchCoverDialog = publishSwitchCoverDialog;
    this.publishSwitchCoverLayoutDialog = publishSwitchCoverLayoutDialog;
    this.publishSwitchCoverLayoutDialogGroup = publishSwitchCoverLayoutDialogGroup;
    this.publishSwitchCoverOkDialog = publishSwitchCoverOkDialog;
    this.publishSwitchCoverSubTitle = publishSwitchCoverSubTitle;
    this.publishSwitchCoverTitle = publishSwitchCoverTitle;
    this.publishSwitchFirstFrameDialog = publishSwitchFirstFrameDialog;
    this.publishSwitchFirstFrameHitDialog = publishSwitchFirstFrameHitDialog;
    this.publishSwitchFirstFrameLayoutDialog = publishSwitchFirstFrameLayoutDialog;
    this.publishSwitchVideoCoverDialog = publishSwitchVideoCoverDialog;
    this.publishTips = publishTips;
    this.publishVideoCover = publishVideoCover;
    this.publishVideoCoverDelete = publishVideoCoverDelete;
    this.publishVideoCoverLayout = publishVideoCoverLayout;
    this.publishVideoPlay = publishVideoPlay;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityPublishBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout through the data binding library and returns its
    // binding; the type argument only fixes the static return type to this class.
    return ViewDataBinding.<ActivityPublishBlogBinding>inflateInternal(inflater, R.layout.activity_publish_blog, root, attachToRoot, component);
  }

  /**
   * Produces a view tree with no parent, so the caller is responsible for placing getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static ActivityPublishBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root's XML layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityPublishBlogBinding>inflateInternal(inflater, R.layout.activity_publish_blog, null, false, component);
  }

  /**
   * For a view tree that already exists; the view is expected to be the root of an
   * activity_publish_blog layout.
   */
  public static ActivityPublishBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind resolves the binding by
    // R.layout.activity_publish_blog, whose binding class is a subclass of this type.
    return (ActivityPublishBlogBinding)bind(component, view, R.layout.activity_publish_blog);
  }
}
