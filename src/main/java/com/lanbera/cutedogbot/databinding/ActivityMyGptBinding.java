/*
 * Holds final references to eleven views of the activity_my_gpt layout, set once by the protected
 * constructor. Among them are three BoldTextView labels, two AppCompatTextView items, a
 * RecyclerView, a SwipeRefreshLayout and a ConstraintLayout. Six static factories reach the layout
 * in two ways: the inflate overloads build a new view tree from R.layout.activity_my_gpt, and the
 * bind overloads look up the binding of a tree that already exists. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * counterpart, so only those counterparts call into ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.BoldTextView;

public abstract class ActivityMyGptBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgGptCorner;

  @NonNull
  public final RecyclerView chatGameRecyclerview;

  @NonNull
  public final AppCompatTextView gptCreat;

  @NonNull
  public final View gptLine;

  @NonNull
  public final AppCompatTextView gptPublish;

  @NonNull
  public final BoldTextView myGpt;

  @NonNull
  public final BoldTextView myLikeGpt;

  @NonNull
  public final BoldTextView myPostGpt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final View titleBarBg;

  /**
   * The subclass passes the views it found in this exact order; swapping two arguments of the same
   * type, such as myGpt and myLikeGpt, would still compile but wire the wrong view to each field.
   */
  protected ActivityMyGptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgGptCorner, RecyclerView chatGameRecyclerview, AppCompatTextView gptCreat,
      View gptLine, AppCompatTextView gptPublish, BoldTextView myGpt, BoldTextView myLikeGpt,
      BoldTextView myPostGpt, SwipeRefreshLayout swipeRefreshLayout, AppCompatImageView titleBack,
      View titleBarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGptCorner = bgGptCorner;
    this.chatGameRecyclerview = chatGameRecyclerview;
    this.gptCreat = gptCreat;
    this.gptLine = gptLine;
    this.gptPublish = gptPublish;
    this.myGpt = myGpt;
    this.myLikeGpt = myLikeGpt;
    this.myPostGpt = myPostGpt;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBack = titleBack;
    this.titleBarBg = titleBarBg;
  }

  @NonNull
  public static ActivityMyGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityMyGptBinding>inflateInternal(inflater, R.layout.activity_my_gpt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMyGptBinding>inflateInternal(inflater, R.layout.activity_my_gpt, null, false, component);
  }

  @NonNull
  public static ActivityMyGptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGptBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only if the view came from activity_my_gpt.
    return (ActivityMyGptBinding)bind(component, view, R.layout.activity_my_gpt);
  }
}
