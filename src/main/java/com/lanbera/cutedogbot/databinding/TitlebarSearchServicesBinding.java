/*
 * Exposes the views of the titlebar_search_services layout as eleven typed public fields. The
 * static inflate overloads create that layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view tree that already exists. Calls without a component pass
 * DataBindingUtil.getDefaultComponent(). The root layout is not one of the fields. A subclass
 * finds the views and passes them to the protected constructor, which assigns every view once.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class TitlebarSearchServicesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitleSearchInput;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * gpSearchList and gpSearchResult each show or hide their set of views in one call.
   */
  @NonNull
  public final Group gpSearchList;

  @NonNull
  public final Group gpSearchResult;

  @NonNull
  public final ImageView ivGoSearch;

  @NonNull
  public final ImageView ivTitleSearchIcon;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvGoSearch;

  @NonNull
  public final TextView tvGoSearchTitle;

  @NonNull
  public final TextView tvSearchBtn;

  /**
   * Typed as plain View, so only View methods apply without a cast. The same holds for
   * vvTitleSearchBg.
   */
  @NonNull
  public final View vvGoSearchBg;

  @NonNull
  public final View vvTitleSearchBg;

  /**
   * Parameters follow the field order. _localFieldCount is handed unchanged to ViewDataBinding for
   * its observed-field bookkeeping.
   */
  protected TitlebarSearchServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etTitleSearchInput, Group gpSearchList, Group gpSearchResult,
      ImageView ivGoSearch, ImageView ivTitleSearchIcon, ImageView titleBack, TextView tvGoSearch,
      TextView tvGoSearchTitle, TextView tvSearchBtn, View vvGoSearchBg, View vvTitleSearchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitleSearchInput = etTitleSearchInput;
    this.gpSearchList = gpSearchList;
    this.gpSearchResult = gpSearchResult;
    this.ivGoSearch = ivGoSearch;
    this.ivTitleSearchIcon = ivTitleSearchIcon;
    this.titleBack = titleBack;
    this.tvGoSearch = tvGoSearch;
    this.tvGoSearchTitle = tvGoSearchTitle;
    this.tvSearchBtn = tvSearchBtn;
    this.vvGoSearchBg = vvGoSearchBg;
    this.vvTitleSearchBg = vvTitleSearchBg;
  }

  @NonNull
  public static TitlebarSearchServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitlebarSearchServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.titlebar_search_services, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<TitlebarSearchServicesBinding>inflateInternal(inflater, R.layout.titlebar_search_services, root, attachToRoot, component);
  }

  @NonNull
  public static TitlebarSearchServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitlebarSearchServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TitlebarSearchServicesBinding>inflateInternal(inflater, R.layout.titlebar_search_services, null, false, component);
  }

  public static TitlebarSearchServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitlebarSearchServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds this layout and casts the base binding to this type.
    return (TitlebarSearchServicesBinding)bind(component, view, R.layout.titlebar_search_services);
  }
}
