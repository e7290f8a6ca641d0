/*
 * Gives typed access to the eight views of the community_share_dialog layout: two plain View
 * fields, one image view, and five AppCompatTextView fields. Callers get an instance either by
 * inflating the layout through ViewDataBinding.inflateInternal with that layout id, or by binding
 * a view tree that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil's default component, and the protected constructor assigns each final field
 * once.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class CommunityShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final View clBg;

  @NonNull
  public final View clContentBg;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView report;

  @NonNull
  public final AppCompatTextView shareFacebook;

  @NonNull
  public final AppCompatTextView shareIns;

  @NonNull
  public final AppCompatTextView shareTiktok;

  @NonNull
  public final AppCompatTextView shareTitle;

  /**
   * A subclass passes the views it found in the tree. Five parameters share AppCompatTextView and
   * two share View, so argument order is the only thing that keeps, for example, shareFacebook and
   * shareIns from being swapped.
   */
  protected CommunityShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clBg, View clContentBg, AppCompatImageView closeIv, AppCompatTextView report,
      AppCompatTextView shareFacebook, AppCompatTextView shareIns, AppCompatTextView shareTiktok,
      AppCompatTextView shareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.clContentBg = clContentBg;
    this.closeIv = closeIv;
    this.report = report;
    this.shareFacebook = shareFacebook;
    this.shareIns = shareIns;
    this.shareTiktok = shareTiktok;
    this.shareTitle = shareTitle;
  }

  @NonNull
  public static CommunityShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The root is inflated with no parent and not attached, so it has no container layout params
    // until the caller places it.
    return (CommunityShareDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_share_dialog, null, false, _bindingComponent);
  }

  @NonNull
  public static CommunityShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Setting attachToRoot true inserts the tree into root at once, while false only borrows
    // root's layout params for the inflated root.
    return (CommunityShareDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_share_dialog, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CommunityShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityShareDialogBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Works only when view is the root of community_share_dialog, because the result of the
    // library's bind is cast to this type.
    return (CommunityShareDialogBinding)bind(_bindingComponent, view, R.layout.community_share_dialog);
  }
}
