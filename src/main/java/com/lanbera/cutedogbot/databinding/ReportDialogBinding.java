package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class ReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView reportCancle;

  @NonNull
  public final AppCompatTextView reportConfirm;

  @NonNull
  public final RecyclerView reportRecycler;

  protected ReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView reportCancle, AppCompatTextView reportConfirm, RecyclerView reportRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportCancle = reportCancle;
    this.reportConfirm = reportConfirm;
    this.reportRecycler = reportRecycler;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportDialogBinding>inflateInternal(inflater, R.layout.report_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportDialogBinding>inflateInternal(inflater, R.layout.report_dialog, null, false, component);
  }

  public static ReportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportDialogBinding)bind(component, view, R.layout.report_dialog);
  }
}
