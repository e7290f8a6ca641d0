/*
 * Exposes each view of the activity_help_support layout as a public final field and offers
 * factories that create or attach the binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_help_support, and the bind overloads go
 * through ViewDataBinding.bind on a view already inflated. Forms without a component argument
 * supply DataBindingUtil.getDefaultComponent(). A subclass builds the instance once the views are
 * found and must pass them in parameter order.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public abstract class ActivityHelpSupportBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references.
     */
    @NonNull
    public final Group gpUi;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final ImageView ivImgVideos;

    @NonNull
    public final LinearLayout netDisconnectview;

    @NonNull
    public final ImageView netdisconnectImage;

    @NonNull
    public final TextView netdisconnectText;

    /**
     * Nothing here sets an adapter or layout manager; the caller must set both before any items
     * show.
     */
    @NonNull
    public final RecyclerView rvProgramList;

    /**
     * Held as a plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View title;

    @NonNull
    public final TextView tvLookAllPrograrm;

    @NonNull
    public final TextView tvTeachvideo;

    @NonNull
    public final TextView tvTelephone;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vwBg;

    @NonNull
    public final View vwLeft;

    /**
     * The field name matches the layout id yijianfeed.
     */
    @NonNull
    public final AppCompatTextView yijianfeed;

    /**
     * Parameters are in alphabetical order by name. Several TextView and View parameters can swap
     * without a type error, so order alone keeps each view in its own field.
     */
    protected ActivityHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group gpUi, AppCompatImageView ivBg, ImageView ivImgVideos, LinearLayout netDisconnectview,
        ImageView netdisconnectImage, TextView netdisconnectText, RecyclerView rvProgramList,
        View title, TextView tvLookAllPrograrm, TextView tvTeachvideo, TextView tvTelephone,
        TextView tvTitle, View vwBg, View vwLeft, AppCompatTextView yijianfeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gpUi = gpUi;
        this.ivBg = ivBg;
        this.ivImgVideos = ivImgVideos;
        this.netDisconnectview = netDisconnectview;
        this.netdisconnectImage = netdisconnectImage;
        this.netdisconnectText = netdisconnectText;
        this.rvProgramList = rvProgramList;
        this.title = title;
        this.tvLookAllPrograrm = tvLookAllPrograrm;
        this.tvTeachvideo = tvTeachvideo;
        this.tvTelephone = tvTelephone;
        this.tvTitle = tvTitle;
        this.vwBg = vwBg;
        this.vwLeft = vwLeft;
        this.yijianfeed = yijianfeed;
    }

    @NonNull
    public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_help_support and builds its binding in one call; root and attachToRoot
        // behave as in LayoutInflater.
        return ViewDataBinding.<ActivityHelpSupportBinding>inflateInternal(inflater, R.layout.activity_help_support, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default component, with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false give a detached view with no parent layout params.
        return ViewDataBinding.<ActivityHelpSupportBinding>inflateInternal(inflater, R.layout.activity_help_support, null, false, component);
    }

    @NonNull
    public static ActivityHelpSupportBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityHelpSupportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the library maps the view to this layout's binding.
        return (ActivityHelpSupportBinding)bind(component, view, R.layout.activity_help_support);
    }
}
