/*
 * Declares typed handles for sixteen views of the guide share layout and static entry points that
 * either inflate that layout or bind an already inflated tree to it. The handles are mostly
 * AppCompat image and text views, plus one RCImageView and two ConstraintLayout Groups. All
 * inflate overloads end in inflateInternal with R.layout.activity_guide_share, and those without a
 * component argument pass DataBindingUtil's default component. A concrete subclass finds the views
 * and passes them to the constructor, which stores each one in a final field.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ActivityGuideShareBinding extends ViewDataBinding {
  /**
   * The only handle of a custom widget type. Code that reads it gets an RCImageView, not a plain
   * AppCompat view.
   */
  @NonNull
  public final RCImageView guideCameraImage;

  @NonNull
  public final AppCompatImageView guideCameraImageBg;

  @NonNull
  public final AppCompatImageView guideFacebook;

  @NonNull
  public final AppCompatImageView guideFacebookBottom;

  @NonNull
  public final AppCompatImageView guideIns;

  @NonNull
  public final AppCompatImageView guideInsBottom;

  @NonNull
  public final AppCompatImageView guideShareBg;

  /**
   * A ConstraintLayout Group does not contain views. It applies visibility and elevation to the
   * views it references as a set, so toggling it changes several handles below at once.
   */
  @NonNull
  public final Group guideShareBottomGroup;

  @NonNull
  public final AppCompatTextView guideShareEnd;

  @NonNull
  public final Group guideShareGroup;

  @NonNull
  public final AppCompatImageView guideShareHead;

  @NonNull
  public final AppCompatTextView guideShareReload;

  @NonNull
  public final AppCompatTextView guideShareSaveAlbum;

  @NonNull
  public final AppCompatImageView guideTiktok;

  @NonNull
  public final AppCompatImageView guideTiktokBottom;

  @NonNull
  public final AppCompatTextView guideTopShareEnd;

  /**
   * _localFieldCount is passed to the parent. The sixteen views come in alphabetical field order,
   * which a subclass must match when it casts its slots.
   */
  protected ActivityGuideShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView guideCameraImage, AppCompatImageView guideCameraImageBg,
      AppCompatImageView guideFacebook, AppCompatImageView guideFacebookBottom,
      AppCompatImageView guideIns, AppCompatImageView guideInsBottom,
      AppCompatImageView guideShareBg, Group guideShareBottomGroup, AppCompatTextView guideShareEnd,
      Group guideShareGroup, AppCompatImageView guideShareHead, AppCompatTextView guideShareReload,
      AppCompatTextView guideShareSaveAlbum, AppCompatImageView guideTiktok,
      AppCompatImageView guideTiktokBottom, AppCompatTextView guideTopShareEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideCameraImage = guideCameraImage;
    this.guideCameraImageBg = guideCameraImageBg;
    this.guideFacebook = guideFacebook;
    this.guideFacebookBottom = guideFacebookBottom;
    this.guideIns = guideIns;
    this.guideInsBottom = guideInsBottom;
    this.guideShareBg = guideShareBg;
    this.guideShareBottomGroup = guideShareBottomGroup;
    this.guideShareEnd = guideShareEnd;
    this.guideShareGroup = guideShareGroup;
    this.guideShareHead = guideShareHead;
    this.guideShareReload = guideShareReload;
    this.guideShareSaveAlbum = guideShareSaveAlbum;
    this.guideTiktok = guideTiktok;
    this.guideTiktokBottom = guideTiktokBottom;
    this.guideTopShareEnd = guideTopShareEnd;
  }

  @NonNull
  public static ActivityGuideShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil. Attaching follows LayoutInflater: only
    // with a non-null root and attachToRoot true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every path that inflates this layout ends here, with the layout id fixed to
    // activity_guide_share.
    return ViewDataBinding.<ActivityGuideShareBinding>inflateInternal(inflater, R.layout.activity_guide_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityGuideShareBinding>inflateInternal(inflater, R.layout.activity_guide_share, null, false, component);
  }

  public static ActivityGuideShareBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view and casts it to this type.
    return (ActivityGuideShareBinding)bind(component, view, R.layout.activity_guide_share);
  }
}
