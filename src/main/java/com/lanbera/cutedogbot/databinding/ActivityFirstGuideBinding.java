/*
 * Holds typed, final references to the views of the activity_first_guide layout and offers static
 * ways to get them, either by inflating that layout or by attaching to a view tree already
 * inflated from it. Every inflate and bind path ends in the Android Data Binding library's
 * ViewDataBinding helpers, passing R.layout.activity_first_guide so the library can build the
 * matching concrete binding. The class is abstract, and its constructor receives each view already
 * looked up and only stores it. Callers read fields such as videoView or skipStep1 after one of
 * the static factories returns. No binding variables are declared, so the binding serves only as
 * view access.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliya.view.banner.BannerView;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.BoldTextView;
import com.lanbera.cutedogbot.widget.TrigonView;
import com.lanbera.cutedogbot.widget.banner.IndicatorViews;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Subclasses must pass the views in the exact parameter order of the constructor below. Each field
 * is assigned once there and never reassigned, so an instance keeps pointing at the same view
 * objects for its whole lifetime.
 */
public abstract class ActivityFirstGuideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final AppCompatTextView executeVoiceMessage2;

  @NonNull
  public final AppCompatImageView guideBannerBg;

  @NonNull
  public final BannerView guideBannerView;

  @NonNull
  public final BoldTextView guideBottomMessage;

  @NonNull
  public final AppCompatImageView guideFindClose;

  @NonNull
  public final AppCompatImageView guideFindFaceBg;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so a set of views can be shown or hidden with one call.
   */
  @NonNull
  public final Group guideFindFaceGroup;

  @NonNull
  public final AppCompatImageView guideFindImg2;

  @NonNull
  public final AppCompatTextView guideFindText2;

  @NonNull
  public final BoldTextView guideIdCardCamera;

  /**
   * Typed as a plain View rather than a Group, so changing its visibility affects only this one
   * view, not others in the layout.
   */
  @NonNull
  public final View guideIdCardGroup;

  @NonNull
  public final IndicatorViews guideIndicatorView;

  @NonNull
  public final Group guideIssue1Group;

  @NonNull
  public final AppCompatTextView guideIssueA;

  @NonNull
  public final AppCompatTextView guideIssueB;

  @NonNull
  public final AppCompatTextView guideIssueC;

  @NonNull
  public final AppCompatTextView guideIssueD;

  @NonNull
  public final BoldTextView guideIssueTitle;

  @NonNull
  public final AppCompatImageView guideLoona;

  @NonNull
  public final BoldTextView guideNextStep1Button;

  @NonNull
  public final AppCompatImageView guideNpcMakeDialogBg;

  @NonNull
  public final BoldTextView guideNpcMakeDialogButton;

  @NonNull
  public final Group guideNpcMakeDialogGroup;

  @NonNull
  public final BoldTextView guideNpcMakeDialogTitle;

  @NonNull
  public final BoldTextView guideOpenCamera;

  @NonNull
  public final BoldTextView guideStartRecord;

  @NonNull
  public final AppCompatImageView guideStep1Image;

  @NonNull
  public final AppCompatTextView guideStep1Message;

  @NonNull
  public final AppCompatTextView lookMessage;

  @NonNull
  public final BoldTextView lookTitle;

  @NonNull
  public final VideoView loopVideoView;

  @NonNull
  public final AppCompatTextView skipCurrentMode;

  @NonNull
  public final AppCompatButton skipStep1;

  @NonNull
  public final VideoView threeVideoView;

  @NonNull
  public final AppCompatImageView tingzhilingProgress;

  @NonNull
  public final View tingzhilingSuccessBg;

  @NonNull
  public final View tingzhilingSuccessBg2;

  @NonNull
  public final Group tingzhilingSuccessGroup;

  @NonNull
  public final AppCompatTextView tingzhilingSuccessMessage;

  @NonNull
  public final TrigonView triangle;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatTextView voiceMessage1;

  @NonNull
  public final AppCompatTextView voiceMessage2;

  /**
   * _localFieldCount tells the base class how many observable local fields it must track for
   * change listeners. The concrete binding in this document passes 0 because nothing is observed.
   */
  protected ActivityFirstGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, View dialogBg, AppCompatTextView executeVoiceMessage2,
      AppCompatImageView guideBannerBg, BannerView guideBannerView, BoldTextView guideBottomMessage,
      AppCompatImageView guideFindClose, AppCompatImageView guideFindFaceBg,
      Group guideFindFaceGroup, AppCompatImageView guideFindImg2, AppCompatTextView guideFindText2,
      BoldTextView guideIdCardCamera, View guideIdCardGroup, IndicatorViews guideIndicatorView,
      Group guideIssue1Group, AppCompatTextView guideIssueA, AppCompatTextView guideIssueB,
      AppCompatTextView guideIssueC, AppCompatTextView guideIssueD, BoldTextView guideIssueTitle,
      AppCompatImageView guideLoona, BoldTextView guideNextStep1Button,
      AppCompatImageView guideNpcMakeDialogBg, BoldTextView guideNpcMakeDialogButton,
      Group guideNpcMakeDialogGroup, BoldTextView guideNpcMakeDialogTitle,
      BoldTextView guideOpenCamera, BoldTextView guideStartRecord, AppCompatImageView guideStep1Image,
      AppCompatTextView guideStep1Message, AppCompatTextView lookMessage, BoldTextView lookTitle,
      VideoView loopVideoView, AppCompatTextView skipCurrentMode, AppCompatButton skipStep1,
      VideoView threeVideoView, AppCompatImageView tingzhilingProgress, View tingzhilingSuccessBg,
      View tingzhilingSuccessBg2, Group tingzhilingSuccessGroup,
      AppCompatTextView tingzhilingSuccessMessage, TrigonView triangle, VideoView videoView,
      AppCompatTextView voiceMessage1, AppCompatTextView voiceMessage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.dialogBg = dialogBg;
    this.executeVoiceMessage2 = executeVoiceMessage2;
    this.guideBannerBg = guideBannerBg;
    this.guideBannerView = guideBannerView;
    this.guideBottomMessage = guideBottomMessage;
    this.guideFindClose = guideFindClose;
    this.guideFindFaceBg = guideFindFaceBg;
    this.guideFindFaceGroup = guideFindFaceGroup;
    this.guideFindImg2 = guideFindImg2;
    this.guideFindText2 = guideFindText2;
    this.guideIdCardCamera = guideIdCardCamera;
    this.guideIdCardGroup = guideIdCardGroup;
    this.guideIndicatorView = guideIndicatorView;
    this.guideIssue1Group = guideIssue1Group;
    this.guideIssueA = guideIssueA;
    this.guideIssueB = guideIssueB;
    this.guideIssueC = guideIssueC;
    this.guideIssueD = guideIssueD;
    this.guideIssueTitle = guideIssueTitle;
    this.guideLoona = guideLoona;
    this.guideNextStep1Button = guideNextStep1Button;
    this.guideNpcMakeDialogBg = guideNpcMakeDialogBg;
    this.guideNpcMakeDialogButton = guideNpcMakeDialogButton;
    this.guideNpcMakeDialogGroup = guideNpcMakeDialogGroup;
    this.guideNpcMakeDialogTitle = guideNpcMakeDialogTitle;
    this.guideOpenCamera = guideOpenCamera;
    this.guideStartRecord = guideStartRecord;
    this.guideStep1Image = guideStep1Image;
    this.guideStep1Message = guideStep1Message;
    this.lookMessage = lookMessage;
    this.lookTitle = lookTitle;
    this.loopVideoView = loopVideoView;
    this.skipCurrentMode = skipCurrentMode;
    this.skipStep1 = skipStep1;
    this.threeVideoView = threeVideoView;
    this.tingzhilingProgress = tingzhilingProgress;
    this.tingzhilingSuccessBg = tingzhilingSuccessBg;
    this.tingzhilingSuccessBg2 = tingzhilingSuccessBg2;
    this.tingzhilingSuccessGroup = tingzhilingSuccessGroup;
    this.tingzhilingSuccessMessage = tingzhilingSuccessMessage;
    this.triangle = triangle;
    this.videoView = videoView;
    this.voiceMessage1 = voiceMessage1;
    this.voiceMessage2 = voiceMessage2;
  }

  /**
   * Inflates with the app-wide default DataBindingComponent, which stays null unless the app has
   * set one through DataBindingUtil. root supplies the inflated view's layout params, and
   * attachToRoot true also adds the tree to root; with a null root, attachToRoot has no effect.
   */
  @NonNull
  public static ActivityFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with an explicit component, passed through unchanged; the library expects it
   * to be a DataBindingComponent or null.
   */
  @Deprecated
  @NonNull
  public static ActivityFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library creates, so it must name the same
    // layout this class describes.
    return ViewDataBinding.<ActivityFirstGuideBinding>inflateInternal(inflater, R.layout.activity_first_guide, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload below passes a null root and attachToRoot false, so
   * the returned root view has no parent layout params and the caller must place it, for example
   * through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstGuideBinding>inflateInternal(inflater, R.layout.activity_first_guide, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_first_guide instead of inflating again; the view
   * passed must be that layout's root.
   */
  public static ActivityFirstGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by layout id and returns it as a ViewDataBinding, so this
    // cast succeeds only because that id maps to a subclass of this type.
    return (ActivityFirstGuideBinding)bind(component, view, R.layout.activity_first_guide);
  }
}
