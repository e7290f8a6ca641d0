/*
 * Declares the typed handle for the recharge_help_dialog_child_item layout, exposing its image
 * view and tip text view as final fields. Each inflate and bind overload ends in ViewDataBinding
 * with R.layout.recharge_help_dialog_child_item. The overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class RechargeHelpDialogChildItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textTip;
    /**
     * Subclasses pass the views they located, in this order, after the library arguments; the base
     * stores each one once and never reassigns it.
     */
    protected RechargeHelpDialogChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , AppCompatTextView textTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textTip = textTip;
    }
    @NonNull
    public static RechargeHelpDialogChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RechargeHelpDialogChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding created for it.
        return ViewDataBinding.<RechargeHelpDialogChildItemBinding>inflateInternal(inflater, R.layout.recharge_help_dialog_child_item, root, attachToRoot, component);
    }
    @NonNull
    public static RechargeHelpDialogChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RechargeHelpDialogChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without layout params from a
        // parent.
        return ViewDataBinding.<RechargeHelpDialogChildItemBinding>inflateInternal(inflater, R.layout.recharge_help_dialog_child_item, null, false, component);
    }
    @NonNull
    public static RechargeHelpDialogChildItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RechargeHelpDialogChildItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of this layout, cast to this type.
        return (RechargeHelpDialogChildItemBinding)bind(component, view, R.layout.recharge_help_dialog_child_item);
    }
}
