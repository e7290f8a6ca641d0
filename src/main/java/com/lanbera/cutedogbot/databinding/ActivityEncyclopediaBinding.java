/*
 * Holds the views of the activity_encyclopedia layout as final typed fields: a list, a start-game
 * row with its text, a tips text, a progress image and a title bar view. Factories either inflate
 * the layout or bind to an existing tree inflated from it. Each factory reaches the
 * ViewDataBinding helpers with R.layout.activity_encyclopedia, using the default binding component
 * when none is passed. The resulting concrete binding sets the fields once, through the protected
 * constructor, so the references stay fixed for the life of the view tree.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityEncyclopediaBinding extends ViewDataBinding {
    /**
     * This is an AppCompatImageView despite its name, so code that expects a ProgressBar must not
     * cast it to one.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView confirmProgressBar;
    @NonNull
    public final android.widget.LinearLayout layoutStartGame;
    /**
     * The binding only holds the RecyclerView. The caller must set an adapter and a layout manager
     * before any items appear.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTips;
    /**
     * Typed as a plain View, so callers must cast it to reach more than View methods.
     */
    @NonNull
    public final android.view.View titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStartGame;

    /**
     * Parameters follow field order, and a subclass must pass views in that order. textTips and
     * tvStartGame share a type, so swapping them would still compile but would wire the wrong
     * view.
     */
    protected ActivityEncyclopediaBinding(Object _bindingComponent, View _root, int _localFieldCount
                                          , androidx.appcompat.widget.AppCompatImageView confirmProgressBar
                                          , android.widget.LinearLayout layoutStartGame
                                          , androidx.recyclerview.widget.RecyclerView recyclerView
                                          , androidx.appcompat.widget.AppCompatTextView textTips
                                          , android.view.View titleBar
                                          , androidx.appcompat.widget.AppCompatTextView tvStartGame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmProgressBar = confirmProgressBar;
        this.layoutStartGame = layoutStartGame;
        this.recyclerView = recyclerView;
        this.textTips = textTips;
        this.titleBar = titleBar;
        this.tvStartGame = tvStartGame;
    }

    @NonNull
    public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEncyclopediaBinding>inflateInternal(inflater, R.layout.activity_encyclopedia, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent and nothing is attached.
        return ViewDataBinding.<ActivityEncyclopediaBinding>inflateInternal(inflater, R.layout.activity_encyclopedia, null, false, component);
    }

    /**
     * Meant for a root already inflated from activity_encyclopedia, such as one set through
     * setContentView.
     */
    public static ActivityEncyclopediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEncyclopediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding type, and the cast narrows the ViewDataBinding result
        // to this class.
        return (ActivityEncyclopediaBinding) bind(component, view, R.layout.activity_encyclopedia);
    }
}
