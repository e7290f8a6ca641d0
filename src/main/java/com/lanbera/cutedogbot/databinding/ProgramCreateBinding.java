package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * References to the four id-bearing views of program_create. programCl receives the layout root in
 * ProgramCreateBindingImpl.
 */
public abstract class ProgramCreateBinding extends ViewDataBinding {
  @NonNull
  public final View programBg;

  @NonNull
  public final ConstraintLayout programCl;

  @NonNull
  public final ImageView programCreateIv;

  @NonNull
  public final TextView programCreateTv;

  /**
   * The order of the view parameters must match the order ProgramCreateBindingImpl passes them in.
   */
  protected ProgramCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View programBg, ConstraintLayout programCl, ImageView programCreateIv,
      TextView programCreateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programBg = programBg;
    this.programCl = programCl;
    this.programCreateIv = programCreateIv;
    this.programCreateTv = programCreateTv;
  }

  @NonNull
  public static ProgramCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes an explicit component.
    return ViewDataBinding.<ProgramCreateBinding>inflateInternal(inflater, R.layout.program_create, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view returns detached.
    return ViewDataBinding.<ProgramCreateBinding>inflateInternal(inflater, R.layout.program_create, null, false, component);
  }

  public static ProgramCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of program_create, or the cast to this type does not hold.
    return (ProgramCreateBinding)bind(component, view, R.layout.program_create);
  }
}
