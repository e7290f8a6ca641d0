package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.ProgressView;

/**
 * References to the three id-bearing views of program_progress, each set once in the constructor.
 */
public abstract class ProgramProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ProgressView pbProgress;

  @NonNull
  public final TextView pbProgressLength;

  /**
   * The argument order must stay clParent, pbProgress, pbProgressLength, matching what a subclass
   * passes.
   */
  protected ProgramProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ProgressView pbProgress, TextView pbProgressLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.pbProgress = pbProgress;
    this.pbProgressLength = pbProgressLength;
  }

  @NonNull
  public static ProgramProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes an explicit component instead of the default.
    return ViewDataBinding.<ProgramProgressBinding>inflateInternal(inflater, R.layout.program_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must add the returned view to a
    // parent.
    return ViewDataBinding.<ProgramProgressBinding>inflateInternal(inflater, R.layout.program_progress, null, false, component);
  }

  public static ProgramProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of program_progress for the cast to this type to hold.
    return (ProgramProgressBinding)bind(component, view, R.layout.program_progress);
  }
}
