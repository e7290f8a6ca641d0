/*
 * Gives typed access to the views of the connect_loona_loading layout: a ConstraintLayout root, a
 * background view, a message text, a progress bar and a cancel text. Callers get an instance in
 * one of two ways. The inflate overloads build the layout from its resource id. The bind overloads
 * wrap a view already inflated from that layout. Every overload ends in a ViewDataBinding call
 * that carries the layout id and a binding component, which defaults to DataBindingUtil's. Each
 * view field is final and assigned once in the constructor, so a subclass must locate all five
 * views before calling it.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public abstract class ConnectLoonaLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout baseVv;

    @NonNull
    public final View clContentBg;

    @NonNull
    public final AppCompatTextView loadingMessage;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final AppCompatTextView tvCancalBtn;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The views arrive
     * in alphabetical field order, so a subclass must pass them in exactly this order.
     */
    protected ConnectLoonaLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout baseVv, View clContentBg, AppCompatTextView loadingMessage, ProgressBar progressBar2,
            AppCompatTextView tvCancalBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseVv = baseVv;
        this.clContentBg = clContentBg;
        this.loadingMessage = loadingMessage;
        this.progressBar2 = progressBar2;
        this.tvCancalBtn = tvCancalBtn;
    }

    @NonNull
    public static ConnectLoonaLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the process-wide default component from DataBindingUtil, so callers need only
        // an inflater, a parent and the attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConnectLoonaLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root, if
        // given, only supplies layout parameters and the view comes back detached.
        return ViewDataBinding.<ConnectLoonaLoadingBinding>inflateInternal(inflater, R.layout.connect_loona_loading, root, attachToRoot, component);
    }

    @NonNull
    public static ConnectLoonaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component route as above, but for callers that have no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConnectLoonaLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached view whose root gets no layout
        // parameters from a container.
        return ViewDataBinding.<ConnectLoonaLoadingBinding>inflateInternal(inflater, R.layout.connect_loona_loading, null, false, component);
    }

    public static ConnectLoonaLoadingBinding bind(@NonNull View view) {
        // Wraps a view that already exists, for example one inflated elsewhere, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConnectLoonaLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view. The cast assumes the
        // view came from connect_loona_loading.
        return (ConnectLoonaLoadingBinding)bind(component, view, R.layout.connect_loona_loading);
    }
}
