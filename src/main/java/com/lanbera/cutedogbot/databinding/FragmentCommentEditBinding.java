/*
 * Holds typed references to the views of the fragment_comment_edit layout: a subclass looks up the
 * five id'd views and the root ConstraintLayout, then passes them to the protected constructor,
 * which stores them in final fields. The inflate overloads build a new view tree from
 * R.layout.fragment_comment_edit through ViewDataBinding.inflateInternal. The bind overloads wrap
 * a tree that already exists. Each overload without a component argument only adds
 * DataBindingUtil.getDefaultComponent() and calls the fuller form.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class FragmentCommentEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView editBack;

  @NonNull
  public final TextView editTextLenght;

  @NonNull
  public final EditText etCommentEdit;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The views arrive already found and cast in the order commit, editBack, editTextLenght,
   * etCommentEdit, relativeLayout, rootView. _localFieldCount is handed on unchanged to
   * ViewDataBinding.
   */
  protected FragmentCommentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commit, ImageView editBack, TextView editTextLenght, EditText etCommentEdit,
      RelativeLayout relativeLayout, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.editBack = editBack;
    this.editTextLenght = editTextLenght;
    this.etCommentEdit = etCommentEdit;
    this.relativeLayout = relativeLayout;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their usual LayoutInflater meaning; only the component is filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class can only produce bindings for
    // fragment_comment_edit.
    return ViewDataBinding.<FragmentCommentEditBinding>inflateInternal(inflater, R.layout.fragment_comment_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentCommentEditBinding>inflateInternal(inflater, R.layout.fragment_comment_edit, null, false, component);
  }

  public static FragmentCommentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_comment_edit tree, because the base
    // bind picks the concrete binding by the layout id passed in.
    return (FragmentCommentEditBinding)bind(component, view, R.layout.fragment_comment_edit);
  }
}
