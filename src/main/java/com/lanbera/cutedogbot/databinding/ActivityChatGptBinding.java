/*
 * Holds the fourteen id'd views of the activity_chat_gpt layout. These are a title background,
 * back image, help image and title text, history and hot images with a divider view, a tag
 * LinearLayout, a SwipeRefreshLayout with its RecyclerView, and a bottom area made of an
 * AppCompatTextView, a LinearLayout, an image and a start text. The static inflate factories call
 * ViewDataBinding.inflateInternal with R.layout.activity_chat_gpt, and the bind factories call
 * ViewDataBinding.bind with that id. Overloads lacking a component forward
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class ActivityChatGptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView gptHis;

  @NonNull
  public final AppCompatImageView gptHot;

  /**
   * Declared as a plain View, as is titleBg, so only View methods apply without a cast.
   */
  @NonNull
  public final View gptLine;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final LinearLayout llChatgpt;

  /**
   * Despite its prefix this field is an AppCompatTextView, and the constructor and subclass must
   * pass a view of that type.
   */
  @NonNull
  public final AppCompatTextView llPersonal;

  /**
   * The list widget exposed for adapters and layout managers; the binding itself sets neither.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Exposed separately from recyclerview so callers can drive its refresh state directly.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tagLinearLayout;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final View titleBg;

  @NonNull
  public final AppCompatTextView titleCmSearchTitle;

  @NonNull
  public final AppCompatTextView tvChatStart;

  /**
   * Parameters follow alphabetical field order. Seven of them share AppCompatImageView or
   * AppCompatTextView types, so a reordered argument compiles and binds the wrong view.
   */
  protected ActivityChatGptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView gptHis, AppCompatImageView gptHot, View gptLine, AppCompatImageView help,
      AppCompatImageView ivChat, LinearLayout llChatgpt, AppCompatTextView llPersonal,
      RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshLayout,
      LinearLayout tagLinearLayout, AppCompatImageView titleBack, View titleBg,
      AppCompatTextView titleCmSearchTitle, AppCompatTextView tvChatStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gptHis = gptHis;
    this.gptHot = gptHot;
    this.gptLine = gptLine;
    this.help = help;
    this.ivChat = ivChat;
    this.llChatgpt = llChatgpt;
    this.llPersonal = llPersonal;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagLinearLayout = tagLinearLayout;
    this.titleBack = titleBack;
    this.titleBg = titleBg;
    this.titleCmSearchTitle = titleCmSearchTitle;
    this.tvChatStart = tvChatStart;
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGptBinding>inflateInternal(inflater, R.layout.activity_chat_gpt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ActivityChatGptBinding>inflateInternal(inflater, R.layout.activity_chat_gpt, null, false, component);
  }

  public static ActivityChatGptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityChatGptBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view from activity_chat_gpt and casts the base result to this
    // type.
    return (ActivityChatGptBinding)bind(component, view, R.layout.activity_chat_gpt);
  }
}
