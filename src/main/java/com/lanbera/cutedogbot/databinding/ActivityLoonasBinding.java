/*
 * Declares the typed handle for the activity_loonas layout, which exposes its FrameLayout. Its
 * static factories either inflate that layout or attach to a view that is already inflated. Each
 * overload without a component fills in DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one, which does the work through ViewDataBinding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public abstract class ActivityLoonasBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout framLayout;
    protected ActivityLoonasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout framLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.framLayout = framLayout;
    }
    @NonNull
    public static ActivityLoonasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoonasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_loonas and returns its binding. When
        // attachToRoot is true the new view is added to root; otherwise root only supplies layout
        // params.
        return (ActivityLoonasBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_loonas, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoonasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoonasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached tree with no parent, so the caller must add
        // the returned root to a container itself.
        return (ActivityLoonasBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_loonas, null, false, component);
    }
    @NonNull
    public static ActivityLoonasBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoonasBinding bind(@NonNull View view, @Nullable Object component) {
        // bind wraps a view already inflated from activity_loonas, and the cast assumes the view
        // came from that layout.
        return (ActivityLoonasBinding)bind(component, view, R.layout.activity_loonas);
    }
}
