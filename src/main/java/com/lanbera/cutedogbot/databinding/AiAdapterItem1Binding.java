/*
 * Holds the fourteen views of R.layout.ai_adapter_item1 as final fields, including two
 * ConstraintLayout Groups and the app's own FlowLayout and TrigonView widgets, and gives static
 * factories to obtain the binding. inflate creates the tree, either attached to a parent, detached
 * under one, or with no parent at all, while bind wraps an existing tree. Each non-deprecated
 * factory supplies DataBindingUtil's default component to its deprecated overload, which reaches
 * the ViewDataBinding helpers with the layout id.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.FlowLayout;
import com.lanbera.cutedogbot.widget.TrigonView;

public abstract class AiAdapterItem1Binding extends ViewDataBinding {
  /**
   * A Group draws nothing itself; its visibility is applied to the views it references, so hiding
   * guideGroup hides all of them.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final AppCompatTextView guideTips;

  @NonNull
  public final AppCompatImageView imageLoona;

  @NonNull
  public final FlowLayout itemFlow;

  @NonNull
  public final AppCompatImageView leftBg;

  @NonNull
  public final AppCompatTextView leftContent;

  @NonNull
  public final AppCompatTextView leftTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Group osGroup;

  @NonNull
  public final AppCompatTextView refresh;

  @NonNull
  public final AppCompatImageView rightBg;

  @NonNull
  public final AppCompatTextView rightOs;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final TrigonView trigonView;

  /**
   * Only the argument order ties views to fields. Six are AppCompatTextView, three are
   * AppCompatImageView and two are Group, so a swap among same-typed ones compiles and binds the
   * wrong view.
   */
  protected AiAdapterItem1Binding(Object _bindingComponent, View _root, int _localFieldCount, Group guideGroup, AppCompatTextView guideTips, AppCompatImageView imageLoona, FlowLayout itemFlow, AppCompatImageView leftBg, AppCompatTextView leftContent, AppCompatTextView leftTitle, LinearLayout linearLayout, Group osGroup, AppCompatTextView refresh, AppCompatImageView rightBg, AppCompatTextView rightOs, AppCompatTextView skip, TrigonView trigonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideGroup = guideGroup;
    this.guideTips = guideTips;
    this.imageLoona = imageLoona;
    this.itemFlow = itemFlow;
    this.leftBg = leftBg;
    this.leftContent = leftContent;
    this.leftTitle = leftTitle;
    this.linearLayout = linearLayout;
    this.osGroup = osGroup;
    this.refresh = refresh;
    this.rightBg = rightBg;
    this.rightOs = rightOs;
    this.skip = skip;
    this.trigonView = trigonView;
  }

  @NonNull
  public static AiAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiAdapterItem1Binding>inflateInternal(inflater, R.layout.ai_adapter_item1, root, attachToRoot, component);
  }

  @NonNull
  public static AiAdapterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied until the caller adds it to a
    // parent.
    return ViewDataBinding.<AiAdapterItem1Binding>inflateInternal(inflater, R.layout.ai_adapter_item1, null, false, component);
  }

  public static AiAdapterItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiAdapterItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an ai_adapter_item1 tree.
    return (AiAdapterItem1Binding)bind(component, view, R.layout.ai_adapter_item1);
  }
}
