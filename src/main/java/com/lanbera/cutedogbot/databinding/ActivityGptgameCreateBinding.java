/*
 * Gives typed access to the views of the activity_gptgame_create layout. The protected constructor
 * stores each view once in a public final field, and callers get an instance only through the
 * static inflate and bind methods. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those hand
 * R.layout.activity_gptgame_create to ViewDataBinding. No field is reassigned after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

public abstract class ActivityGptgameCreateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdClassfity;

  @NonNull
  public final AppCompatTextView etGtpCreateClassify;

  @NonNull
  public final AppCompatImageView etGtpCreateClassifyIcon;

  @NonNull
  public final AppCompatTextView etGtpCreateClassifyTips;

  @NonNull
  public final View etGtpCreateClassifyView;

  @NonNull
  public final AppCompatEditText etGtpCreateContent;

  @NonNull
  public final AppCompatEditText etGtpCreateDescribe;

  @NonNull
  public final AppCompatEditText etGtpCreateTitle;

  @NonNull
  public final Group gpGuideGroup;

  @NonNull
  public final AppCompatImageView gtpCreateAddIcon;

  @NonNull
  public final Group gtpCreateAddImageOrVideoGroup;

  @NonNull
  public final View gtpCreateAddImageOrVideoLayout;

  @NonNull
  public final AppCompatTextView gtpCreateAddText;

  @NonNull
  public final RCImageView gtpCreateCover;

  @NonNull
  public final AppCompatTextView gtpCreateFormwork;

  @NonNull
  public final AppCompatTextView gtpCreatePlay;

  @NonNull
  public final AppCompatImageView gtpCreatePost;

  @NonNull
  public final AppCompatImageView gtpCreateSave;

  @NonNull
  public final View guideBg;

  @NonNull
  public final AppCompatImageView guideClose;

  @NonNull
  public final AppCompatImageView guideHand;

  @NonNull
  public final AppCompatTextView guideTips;

  @NonNull
  public final AppCompatImageView ivClassifyIcon;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView rvClassfity;

  @NonNull
  public final View titleBar;

  @NonNull
  public final AppCompatTextView tvReplaceImage;

  @NonNull
  public final View vwGtpCreateBg;

  @NonNull
  public final View vwGtpCreateDescribeBg;

  @NonNull
  public final View vwReplaceImage;

  /**
   * Takes the views in the order the fields are declared. Many neighbouring parameters share a
   * type (View, AppCompatImageView, AppCompatTextView), so a swapped argument still compiles but
   * puts a view in the wrong field. The parameter list, the assignments and the subclass call must
   * change in step.
   */
  protected ActivityGptgameCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdClassfity, AppCompatTextView etGtpCreateClassify,
      AppCompatImageView etGtpCreateClassifyIcon, AppCompatTextView etGtpCreateClassifyTips,
      View etGtpCreateClassifyView, AppCompatEditText etGtpCreateContent,
      AppCompatEditText etGtpCreateDescribe, AppCompatEditText etGtpCreateTitle,
      Group gpGuideGroup, AppCompatImageView gtpCreateAddIcon, Group gtpCreateAddImageOrVideoGroup,
      View gtpCreateAddImageOrVideoLayout, AppCompatTextView gtpCreateAddText,
      RCImageView gtpCreateCover, AppCompatTextView gtpCreateFormwork, AppCompatTextView gtpCreatePlay,
      AppCompatImageView gtpCreatePost, AppCompatImageView gtpCreateSave, View guideBg,
      AppCompatImageView guideClose, AppCompatImageView guideHand, AppCompatTextView guideTips,
      AppCompatImageView ivClassifyIcon, LinearLayout llPlay, RecyclerView rvClassfity, View titleBar,
      AppCompatTextView tvReplaceImage, View vwGtpCreateBg, View vwGtpCreateDescribeBg,
      View vwReplaceImage) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed through
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdClassfity = cdClassfity;
    this.etGtpCreateClassify = etGtpCreateClassify;
    this.etGtpCreateClassifyIcon = etGtpCreateClassifyIcon;
    this.etGtpCreateClassifyTips = etGtpCreateClassifyTips;
    this.etGtpCreateClassifyView = etGtpCreateClassifyView;
    this.etGtpCreateContent = etGtpCreateContent;
    this.etGtpCreateDescribe = etGtpCreateDescribe;
    this.etGtpCreateTitle = etGtpCreateTitle;
    this.gpGuideGroup = gpGuideGroup;
    this.gtpCreateAddIcon = gtpCreateAddIcon;
    this.gtpCreateAddImageOrVideoGroup = gtpCreateAddImageOrVideoGroup;
    this.gtpCreateAddImageOrVideoLayout = gtpCreateAddImageOrVideoLayout;
    this.gtpCreateAddText = gtpCreateAddText;
    this.gtpCreateCover = gtpCreateCover;
    this.gtpCreateFormwork = gtpCreateFormwork;
    this.gtpCreatePlay = gtpCreatePlay;
    this.gtpCreatePost = gtpCreatePost;
    this.gtpCreateSave = gtpCreateSave;
    this.guideBg = guideBg;
    this.guideClose = guideClose;
    this.guideHand = guideHand;
    this.guideTips = guideTips;
    this.ivClassifyIcon = ivClassifyIcon;
    this.llPlay = llPlay;
    this.rvClassfity = rvClassfity;
    this.titleBar = titleBar;
    this.tvReplaceImage = tvReplaceImage;
    this.vwGtpCreateBg = vwGtpCreateBg;
    this.vwGtpCreateDescribeBg = vwGtpCreateDescribeBg;
    this.vwReplaceImage = vwReplaceImage;
  }

  @NonNull
  public static ActivityGptgameCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, uses the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGptgameCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root as a
    // child. When false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.<ActivityGptgameCreateBinding>inflateInternal(inflater, R.layout.activity_gptgame_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGptgameCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGptgameCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned view is detached and no parent's layout
    // parameters are applied to it here.
    return ViewDataBinding.<ActivityGptgameCreateBinding>inflateInternal(inflater, R.layout.activity_gptgame_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_gptgame_create instead of inflating a new one.
   */
  public static ActivityGptgameCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGptgameCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this class.
    return (ActivityGptgameCreateBinding)bind(component, view, R.layout.activity_gptgame_create);
  }
}
