/*
 * Exposes the seventeen id-bearing views of the item_chat_gpt_details layout as typed final
 * fields: text views, image views, three LinearLayouts and three plain Views. Unlike the other
 * item bindings, it has no field for the layout root, which stays reachable only through
 * ViewDataBinding's getRoot. The inflate overloads create the layout and bind attaches to an
 * existing tree. Each call without a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload. The subclass
 * finds every view and passes it to the protected constructor, which assigns the fields in
 * parameter order.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

@SuppressWarnings("unchecked")
public abstract class ItemChatGptDetailsBinding extends ViewDataBinding {
  /**
   * The cover image is an RCImageView. Its behaviour comes from that widget class.
   */
  @NonNull
  public final RCImageView gtpDetailsCover;

  @NonNull
  public final AppCompatTextView gtpDetailsPlay;

  @NonNull
  public final AppCompatTextView gtpDetailsPlayNumber;

  /**
   * This is the only image view among these fields apart from the cover, and it is typed as
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivLike;

  /**
   * The three LinearLayout fields are containers, and each is reachable separately from the text
   * and image views.
   */
  @NonNull
  public final LinearLayout llDetailsCommit;

  @NonNull
  public final LinearLayout llDetailsLike;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final AppCompatTextView tvDetailsCommit;

  @NonNull
  public final AppCompatTextView tvDetailsContent;

  @NonNull
  public final AppCompatTextView tvDetailsDescribe;

  @NonNull
  public final AppCompatTextView tvDetailsLike;

  @NonNull
  public final AppCompatTextView tvDetailsTag;

  @NonNull
  public final AppCompatTextView tvDetailsTitle;

  @NonNull
  public final AppCompatTextView tvDetailsType;

  /**
   * The three trailing fields are plain Views, so they offer only View methods without a cast.
   */
  @NonNull
  public final View vwGtpLeftBg;

  @NonNull
  public final View vwGtpRightBg;

  @NonNull
  public final View vwGtpRightBgContent;

  /**
   * There are seventeen view parameters, and the subclass must pass them in exactly this order.
   * Eleven are AppCompatTextView, so passing two of them in the wrong places would compile and
   * silently swap which view each field names.
   */
  protected ItemChatGptDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView gtpDetailsCover, AppCompatTextView gtpDetailsPlay,
      AppCompatTextView gtpDetailsPlayNumber, AppCompatImageView ivLike,
      LinearLayout llDetailsCommit, LinearLayout llDetailsLike, LinearLayout llPlay,
      AppCompatTextView tvDetailsCommit, AppCompatTextView tvDetailsContent,
      AppCompatTextView tvDetailsDescribe, AppCompatTextView tvDetailsLike,
      AppCompatTextView tvDetailsTag, AppCompatTextView tvDetailsTitle,
      AppCompatTextView tvDetailsType, View vwGtpLeftBg, View vwGtpRightBg,
      View vwGtpRightBgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gtpDetailsCover = gtpDetailsCover;
    this.gtpDetailsPlay = gtpDetailsPlay;
    this.gtpDetailsPlayNumber = gtpDetailsPlayNumber;
    this.ivLike = ivLike;
    this.llDetailsCommit = llDetailsCommit;
    this.llDetailsLike = llDetailsLike;
    this.llPlay = llPlay;
    this.tvDetailsCommit = tvDetailsCommit;
    this.tvDetailsContent = tvDetailsContent;
    this.tvDetailsDescribe = tvDetailsDescribe;
    this.tvDetailsLike = tvDetailsLike;
    this.tvDetailsTag = tvDetailsTag;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvDetailsType = tvDetailsType;
    this.vwGtpLeftBg = vwGtpLeftBg;
    this.vwGtpRightBg = vwGtpRightBg;
    this.vwGtpRightBgContent = vwGtpRightBgContent;
  }

  @NonNull
  public static ItemChatGptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_chat_gpt_details under root. The tree is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemChatGptDetailsBinding>inflateInternal(inflater, R.layout.item_chat_gpt_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the tree gets no parent and no parent layout parameters.
    return ViewDataBinding.<ItemChatGptDetailsBinding>inflateInternal(inflater, R.layout.item_chat_gpt_details, null, false, component);
  }

  public static ItemChatGptDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatGptDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view against the item_chat_gpt_details layout id.
    return (ItemChatGptDetailsBinding)bind(component, view, R.layout.item_chat_gpt_details);
  }
}
