/*
 * Gives typed access to the eleven named views of the dialog_os_prompt layout and static factories
 * to inflate it or wrap a root built elsewhere. Each factory hands R.layout.dialog_os_prompt and a
 * binding component to ViewDataBinding, and the concrete subclass fills the fields in its
 * constructor. Unlike some sibling bindings, the layout root is not among the public fields, so
 * callers reach it through getRoot().
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanbera.cutedogbot.R;

public abstract class DialogOsPromptBinding extends ViewDataBinding {
  @NonNull
  public final View baseContent;

  @NonNull
  public final View baseVv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView osBtn;

  /**
   * Typed as MaterialCheckBox, so its checked state is read and set directly through this field.
   */
  @NonNull
  public final MaterialCheckBox osCheckbox;

  @NonNull
  public final TextView osContentHint;

  @NonNull
  public final TextView osDialogTitle;

  @NonNull
  public final TextView osHint;

  @NonNull
  public final ImageView osIv;

  /**
   * A CardView container, not a video view, whatever its name suggests.
   */
  @NonNull
  public final CardView osVideo;

  @NonNull
  public final View vwRight;

  /**
   * Eleven views come in a fixed order; baseContent and baseVv are both plain Views, so swapping
   * them would compile but bind the wrong view.
   */
  protected DialogOsPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseContent, View baseVv, ImageView closeIv, TextView osBtn, MaterialCheckBox osCheckbox,
      TextView osContentHint, TextView osDialogTitle, TextView osHint, ImageView osIv,
      CardView osVideo, View vwRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContent = baseContent;
    this.baseVv = baseVv;
    this.closeIv = closeIv;
    this.osBtn = osBtn;
    this.osCheckbox = osCheckbox;
    this.osContentHint = osContentHint;
    this.osDialogTitle = osDialogTitle;
    this.osHint = osHint;
    this.osIv = osIv;
    this.osVideo = osVideo;
    this.vwRight = vwRight;
  }

  @NonNull
  public static DialogOsPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and passes the parent and attach flag through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogOsPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only to build layout
    // parameters.
    return ViewDataBinding.<DialogOsPromptBinding>inflateInternal(inflater, R.layout.dialog_os_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOsPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogOsPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<DialogOsPromptBinding>inflateInternal(inflater, R.layout.dialog_os_prompt, null, false, component);
  }

  public static DialogOsPromptBinding bind(@NonNull View view) {
    // Binds with the default component; the view must be a dialog_os_prompt root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOsPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.dialog_os_prompt and narrows the result to this type.
    return (DialogOsPromptBinding)bind(component, view, R.layout.dialog_os_prompt);
  }
}
