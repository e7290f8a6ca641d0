/*
 * Declares the typed handle for the register_select_server layout. It exposes nine views plus
 * titleBar, which is a BaseTitleDeviceBinding for an included layout rather than a view. A
 * subclass constructor supplies every field once. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, the bind overloads fetch the binding attached to an existing
 * view, and the variants without a component use DataBindingUtil's default component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class RegisterSelectServerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView confirm;
    @NonNull
    public final AppCompatTextView countryHit;
    @NonNull
    public final AppCompatTextView countryName;
    @NonNull
    public final View diverLine;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView rootViewBg;
    @NonNull
    public final AppCompatImageView selectBg;
    /**
     * This is a nested binding rather than a view, so the included layout's views are reached
     * through titleBar's own fields.
     */
    @NonNull
    public final BaseTitleDeviceBinding titleBar;
    @NonNull
    public final TextView tvCountryExplain;
    @NonNull
    public final TextView tvCountryTips;
    /**
     * Parameters run in alphabetical field order, so the subclass must cast each slot of its
     * bindings array to the matching type in this sequence.
     */
    protected RegisterSelectServerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView confirm
        , AppCompatTextView countryHit
        , AppCompatTextView countryName
        , View diverLine
        , RecyclerView recyclerView
        , AppCompatImageView rootViewBg
        , AppCompatImageView selectBg
        , BaseTitleDeviceBinding titleBar
        , TextView tvCountryExplain
        , TextView tvCountryTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.countryHit = countryHit;
        this.countryName = countryName;
        this.diverLine = diverLine;
        this.recyclerView = recyclerView;
        this.rootViewBg = rootViewBg;
        this.selectBg = selectBg;
        this.titleBar = titleBar;
        this.tvCountryExplain = tvCountryExplain;
        this.tvCountryTips = tvCountryTips;
    }
    @NonNull
    public static RegisterSelectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<RegisterSelectServerBinding>inflateInternal(inflater, R.layout.register_select_server, root, attachToRoot, component);
    }
    @NonNull
    public static RegisterSelectServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false keep the inflated root detached from any hierarchy.
        return ViewDataBinding.<RegisterSelectServerBinding>inflateInternal(inflater, R.layout.register_select_server, null, false, component);
    }
    @NonNull
    public static RegisterSelectServerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterSelectServerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against register_select_server and narrows it to this
        // type.
        return (RegisterSelectServerBinding)bind(component, view, R.layout.register_select_server);
    }
}
