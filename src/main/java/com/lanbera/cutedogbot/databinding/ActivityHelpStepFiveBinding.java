/*
 * Gives typed access to the views of the activity_help_step_five layout, plus static factories
 * that inflate or attach that layout. Each public field holds one view and is assigned once in the
 * protected constructor, which a subclass calls after it has located the views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's resource id, and every bind
 * overload ends in ViewDataBinding.bind. The shorter forms fill in DataBindingUtil's default
 * component, so callers go through these factories rather than the constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class ActivityHelpStepFiveBinding extends ViewDataBinding {

    /**
     * Held as a plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View includeContent;

    @NonNull
    public final ImageView ivLeftOne;

    @NonNull
    public final ImageView ivLeftThree;

    @NonNull
    public final ImageView ivLeftTwo;

    @NonNull
    public final ImageView ivRightOne;

    @NonNull
    public final ImageView ivRightThree;

    @NonNull
    public final ImageView ivRightTwo;

    @NonNull
    public final ImageView ivSelectLeft;

    @NonNull
    public final ImageView ivSelectRight;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvLeftOne;

    @NonNull
    public final TextView tvLeftThree;

    @NonNull
    public final TextView tvLeftTwo;

    @NonNull
    public final TextView tvPlease;

    @NonNull
    public final TextView tvRightOne;

    @NonNull
    public final TextView tvRightThree;

    @NonNull
    public final TextView tvRightTwo;

    /**
     * vvBgLeft and vvBgRight are also plain Views, like includeContent.
     */
    @NonNull
    public final View vvBgLeft;

    @NonNull
    public final View vvBgRight;

    /**
     * Parameters are in alphabetical order by name, and a subclass must pass the views in exactly
     * this order. Many share a type, so a swap would still compile but put a view in the wrong
     * field. _localFieldCount goes to the base class as the number of observed fields.
     */
    protected ActivityHelpStepFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View includeContent, ImageView ivLeftOne, ImageView ivLeftThree, ImageView ivLeftTwo,
        ImageView ivRightOne, ImageView ivRightThree, ImageView ivRightTwo, ImageView ivSelectLeft,
        ImageView ivSelectRight, TextView tvConfirm, TextView tvLeftOne, TextView tvLeftThree,
        TextView tvLeftTwo, TextView tvPlease, TextView tvRightOne, TextView tvRightThree,
        TextView tvRightTwo, View vvBgLeft, View vvBgRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeContent = includeContent;
        this.ivLeftOne = ivLeftOne;
        this.ivLeftThree = ivLeftThree;
        this.ivLeftTwo = ivLeftTwo;
        this.ivRightOne = ivRightOne;
        this.ivRightThree = ivRightThree;
        this.ivRightTwo = ivRightTwo;
        this.ivSelectLeft = ivSelectLeft;
        this.ivSelectRight = ivSelectRight;
        this.tvConfirm = tvConfirm;
        this.tvLeftOne = tvLeftOne;
        this.tvLeftThree = tvLeftThree;
        this.tvLeftTwo = tvLeftTwo;
        this.tvPlease = tvPlease;
        this.tvRightOne = tvRightOne;
        this.tvRightThree = tvRightThree;
        this.tvRightTwo = tvRightTwo;
        this.vvBgLeft = vvBgLeft;
        this.vvBgRight = vvBgRight;
    }

    /**
     * If attachToRoot is true, the new tree is added to root; if false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityHelpStepFiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the Object-component overload; that component is null
        // unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityHelpStepFiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_help_step_five and returns the binding made for the
        // new root, typed by the explicit generic argument.
        return ViewDataBinding.<ActivityHelpStepFiveBinding>inflateInternal(inflater, R.layout.activity_help_step_five, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHelpStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the same default component, but with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityHelpStepFiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back detached and without
        // parent layout params.
        return ViewDataBinding.<ActivityHelpStepFiveBinding>inflateInternal(inflater, R.layout.activity_help_step_five, null, false, component);
    }

    @NonNull
    public static ActivityHelpStepFiveBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityHelpStepFiveBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast succeeds only when the library returns this layout's binding for the view.
        return (ActivityHelpStepFiveBinding)bind(component, view, R.layout.activity_help_step_five);
    }
}
