package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ReportDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView reportName;

  protected ReportDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView reportName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportName = reportName;
  }

  @NonNull
  public static ReportDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportDialogItemBinding>inflateInternal(inflater, R.layout.report_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportDialogItemBinding>inflateInternal(inflater, R.layout.report_dialog_item, null, false, component);
  }

  public static ReportDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportDialogItemBinding)bind(component, view, R.layout.report_dialog_item);
  }
}
