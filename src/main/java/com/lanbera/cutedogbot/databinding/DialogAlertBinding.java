/*
 * Gives typed access to the views of the dialog_alert layout: title, message, confirm and cancel
 * texts, and two plain views held as line1 and line2. Instances come from the inflate overloads,
 * which inflate the layout resource, or from bind, which wraps a view already inflated from it.
 * Each path reaches ViewDataBinding with the dialog_alert id and a binding component, which
 * defaults to DataBindingUtil's. The six fields are final and set once in the constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public abstract class DialogAlertBinding extends ViewDataBinding {
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass must find all six views and pass them in alphabetical field order. The base
     * constructor stores the component and root before the fields are assigned.
     */
    protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, View line1,
            View line2, TextView tvCancel, TextView tvConfirm, TextView tvMessage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line1 = line1;
        this.line2 = line2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, so callers supply only the inflater, the
        // parent and the attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root may be null. If attachToRoot is true, the new view is added to root before it is
        // returned.
        return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent, this overload delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag return a detached view that has no container layout
        // parameters.
        return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
    }

    public static DialogAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding lookup building the type registered for dialog_alert. A
        // view from another layout would not match.
        return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
    }
}
