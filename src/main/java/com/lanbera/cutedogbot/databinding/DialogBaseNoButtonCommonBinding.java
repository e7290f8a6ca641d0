/*
 * Gives typed access to the two views of the dialog_base_no_button_common layout: a background
 * ConstraintLayout, clBg, and a ConstraintLayout container, contentView. contentView is a
 * ViewGroup, so further child views can be placed inside it. Instances come from inflate, which
 * inflates the layout resource, or from bind, which wraps an existing view from it. Both reach
 * ViewDataBinding with the layout id and a binding component, which defaults to DataBindingUtil's.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public abstract class DialogBaseNoButtonCommonBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Both views share the ConstraintLayout type, so a subclass must pass clBg first and
     * contentView second. A swap would compile but send content to the wrong container.
     */
    protected DialogBaseNoButtonCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBg, ConstraintLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBg = clBg;
        this.contentView = contentView;
    }

    @NonNull
    public static DialogBaseNoButtonCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so callers supply only the inflater, the parent and the
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseNoButtonCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root. Otherwise root, when not null, only
        // shapes the layout parameters.
        return ViewDataBinding.<DialogBaseNoButtonCommonBinding>inflateInternal(inflater, R.layout.dialog_base_no_button_common, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBaseNoButtonCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant that delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseNoButtonCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent with attach false returns a detached view that has no container layout
        // parameters.
        return ViewDataBinding.<DialogBaseNoButtonCommonBinding>inflateInternal(inflater, R.layout.dialog_base_no_button_common, null, false, component);
    }

    public static DialogBaseNoButtonCommonBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBaseNoButtonCommonBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the lookup for dialog_base_no_button_common builds this type.
        return (DialogBaseNoButtonCommonBinding)bind(component, view, R.layout.dialog_base_no_button_common);
    }
}
