/*
 * Gives typed access to the four views of activity_help_videoteach and offers factories that
 * inflate or attach that layout. The inflate overloads reach ViewDataBinding.inflateInternal with
 * this layout's id, and the bind overloads reach ViewDataBinding.bind; the shorter forms supply
 * DataBindingUtil's default component. The fields are set once by the protected constructor, which
 * a subclass calls with views in parameter order.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbera.cutedogbot.R;

public abstract class ActivityHelpVideoteachBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView homeListRv;

    /**
     * Nothing here sets its listener; the caller sets the refresh listener and calls
     * setRefreshing(false) when loading ends.
     */
    @NonNull
    public final SwipeRefreshLayout homeRefreshSwiperefreshlayout;

    @NonNull
    public final AppCompatImageView ivBg;

    /**
     * Held as a plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View title;

    /**
     * A subclass must pass the views in this order; a swap between two parameters of the same type
     * would still compile.
     */
    protected ActivityHelpVideoteachBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView homeListRv,
        SwipeRefreshLayout homeRefreshSwiperefreshlayout, AppCompatImageView ivBg, View title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeListRv = homeListRv;
        this.homeRefreshSwiperefreshlayout = homeRefreshSwiperefreshlayout;
        this.ivBg = ivBg;
        this.title = title;
    }

    @NonNull
    public static ActivityHelpVideoteachBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the Object-component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityHelpVideoteachBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_help_videoteach and returns the binding made for its root; root and
        // attachToRoot behave as in LayoutInflater.
        return ViewDataBinding.<ActivityHelpVideoteachBinding>inflateInternal(inflater, R.layout.activity_help_videoteach, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHelpVideoteachBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default component, with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityHelpVideoteachBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false give a detached view with no parent layout params.
        return ViewDataBinding.<ActivityHelpVideoteachBinding>inflateInternal(inflater, R.layout.activity_help_videoteach, null, false, component);
    }

    @NonNull
    public static ActivityHelpVideoteachBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityHelpVideoteachBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the library maps the view to this layout's binding.
        return (ActivityHelpVideoteachBinding)bind(component, view, R.layout.activity_help_videoteach);
    }
}
