/*
 * Declares the typed handle for the activity_main2 layout, whose eleven public final fields hold
 * its views. Five of these fields are HomeTabItemBinding objects for the included tab rows. The
 * rest are platform or library views, such as a VideoView, a ConstraintLayout Group, and image and
 * text views. The protected constructor stores only what a subclass passes in, after the
 * superclass records the component, the root and the count of observed fields. The static inflate
 * and bind factories create or attach the binding. The overloads without a component use
 * DataBindingUtil's default one and defer to the deprecated overloads that accept it.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public abstract class ActivityMain2Binding extends androidx.databinding.ViewDataBinding {
    /**
     * Each tab field is a nested binding rather than a view, so that row's own views are reached
     * through it.
     */
    @NonNull
    public final com.lanbera.cutedogbot.databinding.HomeTabItemBinding aiTab;
    @NonNull
    public final com.lanbera.cutedogbot.databinding.HomeTabItemBinding appsTab;
    @NonNull
    public final xyz.doikki.videoplayer.player.VideoView audioPlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView debug;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView homeRootBg;
    @NonNull
    public final com.lanbera.cutedogbot.databinding.HomeTabItemBinding homeTab;
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so this
     * field can show or hide the tab row as one unit.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group homeTabGroup;
    @NonNull
    public final com.lanbera.cutedogbot.databinding.HomeTabItemBinding questsTab;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightTapLayout;
    @NonNull
    public final com.lanbera.cutedogbot.databinding.HomeTabItemBinding settingTab;
    /**
     * _localFieldCount tells the superclass how many observed fields to track; the implementation
     * passes 5, one for each included tab. The arguments are matched by position, so their order
     * must match the slots the subclass passes.
     */
    protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanbera.cutedogbot.databinding.HomeTabItemBinding aiTab
        , com.lanbera.cutedogbot.databinding.HomeTabItemBinding appsTab
        , xyz.doikki.videoplayer.player.VideoView audioPlay
        , androidx.appcompat.widget.AppCompatTextView debug
        , android.widget.FrameLayout frameLayout
        , androidx.appcompat.widget.AppCompatImageView homeRootBg
        , com.lanbera.cutedogbot.databinding.HomeTabItemBinding homeTab
        , androidx.constraintlayout.widget.Group homeTabGroup
        , com.lanbera.cutedogbot.databinding.HomeTabItemBinding questsTab
        , androidx.appcompat.widget.AppCompatImageView rightTapLayout
        , com.lanbera.cutedogbot.databinding.HomeTabItemBinding settingTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiTab = aiTab;
        this.appsTab = appsTab;
        this.audioPlay = audioPlay;
        this.debug = debug;
        this.frameLayout = frameLayout;
        this.homeRootBg = homeRootBg;
        this.homeTab = homeTab;
        this.homeTabGroup = homeTabGroup;
        this.questsTab = questsTab;
        this.rightTapLayout = rightTapLayout;
        this.settingTab = settingTab;
    }
    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main2 and returns its binding, attaching the
        // view to root only when attachToRoot is true.
        return (ActivityMain2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false gives a detached tree, so the caller must add the root to a
        // container.
        return (ActivityMain2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main2, null, false, component);
    }
    @NonNull
    public static ActivityMain2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_main2.
        return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
    }
}
