/*
 * Holds the two views of the common-questions video screen: an included content view and a
 * VideoView from the imported videoplayer library. The inflate overloads load
 * R.layout.activity_problem_videodetails through ViewDataBinding.inflateInternal, and bind wraps
 * an existing view. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 常见问题 视频播放
 */
public abstract class ActivityProblemVideodetailsBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so the included layout's own views are not exposed through this
     * binding.
     */
    @NonNull
    public final View includeContent;
    /**
     * Player view; playback setup and release are left to the code that uses this binding.
     */
    @NonNull
    public final VideoView videoview;

    /**
     * Stores the two views given by a subclass; _localFieldCount goes to ViewDataBinding to size
     * its table of observed fields.
     */
    protected ActivityProblemVideodetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View includeContent, VideoView videoview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeContent = includeContent;
        this.videoview = videoview;
    }

    @NonNull
    public static ActivityProblemVideodetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProblemVideodetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<ActivityProblemVideodetailsBinding>inflateInternal(inflater, R.layout.activity_problem_videodetails, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProblemVideodetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProblemVideodetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityProblemVideodetailsBinding>inflateInternal(inflater, R.layout.activity_problem_videodetails, null, false, component);
    }

    public static ActivityProblemVideodetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProblemVideodetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the base result for a view that was already inflated from the video
        // details layout.
        return (ActivityProblemVideodetailsBinding)bind(component, view, R.layout.activity_problem_videodetails);
    }
}
