/*
 * Declares the typed handle for the register_select_age layout, holding three AppCompatTextView
 * fields that a subclass constructor sets once. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads look up the binding of an existing view.
 * Overloads without a component delegate using DataBindingUtil's default component.
 */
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

public abstract class RegisterSelectAgeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView greaterAge;
    @NonNull
    public final AppCompatTextView greaterHit;
    @NonNull
    public final AppCompatTextView lessAge;
    /**
     * Views arrive in alphabetical order of the field names: greaterAge, then greaterHit, then
     * lessAge.
     */
    protected RegisterSelectAgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView greaterAge
        , AppCompatTextView greaterHit
        , AppCompatTextView lessAge
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.greaterAge = greaterAge;
        this.greaterHit = greaterHit;
        this.lessAge = lessAge;
    }
    @NonNull
    public static RegisterSelectAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated root to the given parent only when attachToRoot is true.
        return ViewDataBinding.<RegisterSelectAgeBinding>inflateInternal(inflater, R.layout.register_select_age, root, attachToRoot, component);
    }
    @NonNull
    public static RegisterSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a view hierarchy
        // itself.
        return ViewDataBinding.<RegisterSelectAgeBinding>inflateInternal(inflater, R.layout.register_select_age, null, false, component);
    }
    @NonNull
    public static RegisterSelectAgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectAgeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view and layout id to this type.
        return (RegisterSelectAgeBinding)bind(component, view, R.layout.register_select_age);
    }
}
