/*
 * Gives typed access to the views of the dialog_base_listview layout. These are a title, a close
 * icon, a RecyclerView, an ok text, cancel and confirm texts, the background layers clBg and
 * clContentBg, and two plain views, baseVv and vvBase. Instances come from the inflate overloads,
 * which inflate the layout resource, or from bind, which wraps an existing view from it. Each path
 * reaches ViewDataBinding with the layout id and a component that defaults to DataBindingUtil's.
 * All ten fields are final and set once in the constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public abstract class DialogBaseListviewBinding extends ViewDataBinding {
    @NonNull
    public final View baseVv;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final View clContentBg;

    @NonNull
    public final TextView dialogCancelBtn;

    @NonNull
    public final ImageView dialogCloseIv;

    @NonNull
    public final TextView dialogConfirmBtn;

    @NonNull
    public final TextView dialogOkTv;

    /**
     * Only the view is held here. A RecyclerView shows no items until it has a layout manager and
     * an adapter, so the caller must set both.
     */
    @NonNull
    public final RecyclerView myRecyclerview;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View vvBase;

    /**
     * The ten views come in alphabetical field order. A subclass must pass them in that order,
     * because several share the View or TextView type and a swap would still compile.
     */
    protected DialogBaseListviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View baseVv,
            ConstraintLayout clBg, View clContentBg, TextView dialogCancelBtn, ImageView dialogCloseIv,
            TextView dialogConfirmBtn, TextView dialogOkTv, RecyclerView myRecyclerview, TextView titleTv,
            View vvBase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseVv = baseVv;
        this.clBg = clBg;
        this.clContentBg = clContentBg;
        this.dialogCancelBtn = dialogCancelBtn;
        this.dialogCloseIv = dialogCloseIv;
        this.dialogConfirmBtn = dialogConfirmBtn;
        this.dialogOkTv = dialogOkTv;
        this.myRecyclerview = myRecyclerview;
        this.titleTv = titleTv;
        this.vvBase = vvBase;
    }

    @NonNull
    public static DialogBaseListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers never supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. Otherwise root, when not
        // null, only supplies layout parameters.
        return ViewDataBinding.<DialogBaseListviewBinding>inflateInternal(inflater, R.layout.dialog_base_listview, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBaseListviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant, delegating with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back detached and without container layout
        // parameters.
        return ViewDataBinding.<DialogBaseListviewBinding>inflateInternal(inflater, R.layout.dialog_base_listview, null, false, component);
    }

    public static DialogBaseListviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBaseListviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for dialog_base_listview building this type from the given
        // view.
        return (DialogBaseListviewBinding)bind(component, view, R.layout.dialog_base_listview);
    }
}
