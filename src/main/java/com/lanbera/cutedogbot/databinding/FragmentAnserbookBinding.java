/*
 * Holds final references to the eight id-tagged views of fragment_anserbook: image views, text
 * views and one plain View, mlKitFocus. Static factories inflate that layout or attach to an
 * already inflated tree, each routing through ViewDataBinding with R.layout.fragment_anserbook.
 * FragmentAnserbookBindingImpl passes the views into the protected constructor.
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

public abstract class FragmentAnserbookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatImageView cardImageClose;

  @NonNull
  public final AppCompatTextView jieshoubtn;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View mlKitFocus;

  @NonNull
  public final AppCompatTextView takePhotoSave;

  @NonNull
  public final AppCompatTextView tvsBitmap;

  @NonNull
  public final AppCompatTextView tvsBitmap2;

  @NonNull
  public final AppCompatTextView tvsBitmap3;

  /**
   * Arguments arrive in the order the subclass reads slots 1 to 8, and each is stored once.
   */
  protected FragmentAnserbookBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cardImage, AppCompatImageView cardImageClose, AppCompatTextView jieshoubtn, View mlKitFocus, AppCompatTextView takePhotoSave, AppCompatTextView tvsBitmap, AppCompatTextView tvsBitmap2, AppCompatTextView tvsBitmap3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardImageClose = cardImageClose;
    this.jieshoubtn = jieshoubtn;
    this.mlKitFocus = mlKitFocus;
    this.takePhotoSave = takePhotoSave;
    this.tvsBitmap = tvsBitmap;
    this.tvsBitmap2 = tvsBitmap2;
    this.tvsBitmap3 = tvsBitmap3;
  }

  @NonNull
  public static FragmentAnserbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves DataBindingUtil's default component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnserbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout parameters but no attachment; true
    // adds the tree to root.
    return ViewDataBinding.<FragmentAnserbookBinding>inflateInternal(inflater, R.layout.fragment_anserbook, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnserbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnserbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the XML root's layout_ attributes are not applied at inflation.
    return ViewDataBinding.<FragmentAnserbookBinding>inflateInternal(inflater, R.layout.fragment_anserbook, null, false, component);
  }

  public static FragmentAnserbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnserbookBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already tagged on the view if one exists; otherwise binds the view as
    // fragment_anserbook and casts the result.
    return (FragmentAnserbookBinding)bind(component, view, R.layout.fragment_anserbook);
  }
}
