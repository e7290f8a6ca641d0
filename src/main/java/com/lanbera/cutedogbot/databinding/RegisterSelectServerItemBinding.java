/*
 * Declares the typed handle for the register_select_server_item layout, with a text view, a plain
 * View and an image view stored as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.register_select_server_item. The bind overloads
 * return the binding of an existing view, using DataBindingUtil's default component when none is
 * passed.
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

public abstract class RegisterSelectServerItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView countryName;
    /**
     * Typed as a plain View, so only generic View methods are available on it.
     */
    @NonNull
    public final View diverLine;
    @NonNull
    public final AppCompatImageView selectState;
    /**
     * Views are passed in alphabetical field order: countryName, then diverLine, then selectState.
     */
    protected RegisterSelectServerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView countryName
        , View diverLine
        , AppCompatImageView selectState
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryName = countryName;
        this.diverLine = diverLine;
        this.selectState = selectState;
    }
    @NonNull
    public static RegisterSelectServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent may be null; the view is attached to it only when attachToRoot is true.
        return ViewDataBinding.<RegisterSelectServerItemBinding>inflateInternal(inflater, R.layout.register_select_server_item, root, attachToRoot, component);
    }
    @NonNull
    public static RegisterSelectServerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent yields a detached root that the caller must add to a hierarchy.
        return ViewDataBinding.<RegisterSelectServerItemBinding>inflateInternal(inflater, R.layout.register_select_server_item, null, false, component);
    }
    @NonNull
    public static RegisterSelectServerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectServerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding found for this view and layout id to this type.
        return (RegisterSelectServerItemBinding)bind(component, view, R.layout.register_select_server_item);
    }
}
