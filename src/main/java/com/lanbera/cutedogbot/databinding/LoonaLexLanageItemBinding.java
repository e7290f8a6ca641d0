/*
 * Wraps the loona_lex_lanage_item layout and exposes an image view and a text view from it as
 * final fields. Inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and
 * bind overloads cast the result of ViewDataBinding.bind. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class LoonaLexLanageItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView countryImage;

  @NonNull
  public final AppCompatTextView countryName;

  /**
   * The image view comes before the text view; a subclass supplies both, already resolved from the
   * inflated layout.
   */
  protected LoonaLexLanageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView countryImage, AppCompatTextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryImage = countryImage;
    this.countryName = countryName;
  }

  @NonNull
  public static LoonaLexLanageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new root to root only if attachToRoot is true and root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaLexLanageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoonaLexLanageItemBinding>inflateInternal(inflater, R.layout.loona_lex_lanage_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoonaLexLanageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoonaLexLanageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching form, but with a null parent and attachToRoot false.
    return ViewDataBinding.<LoonaLexLanageItemBinding>inflateInternal(inflater, R.layout.loona_lex_lanage_item, null, false, component);
  }

  public static LoonaLexLanageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoonaLexLanageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from loona_lex_lanage_item.
    return (LoonaLexLanageItemBinding)bind(component, view, R.layout.loona_lex_lanage_item);
  }
}
