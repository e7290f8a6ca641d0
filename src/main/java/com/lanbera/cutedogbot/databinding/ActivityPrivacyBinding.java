/*
 * Holds the views of the privacy policy screen: two text items, two switch images and a WebView,
 * plus a head view. The inflate overloads load R.layout.activity_privacy through
 * ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated from that
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * constructor only stores the views a subclass passes to it.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * 隐私政策
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so no accessors of the head layout are reachable through this
     * binding.
     */
    @NonNull
    public final View loginHead;
    @NonNull
    public final TextView privacyStatementTv;
    /**
     * The two switch images, privacySwitchIv1 and privacySwitchIv2, are separate fields, so each
     * can be updated on its own.
     */
    @NonNull
    public final ImageView privacySwitchIv1;
    @NonNull
    public final ImageView privacySwitchIv2;
    @NonNull
    public final TextView privacyUserTv;
    /**
     * WebView of the screen; any page loading and settings are done by the code that uses this
     * binding.
     */
    @NonNull
    public final WebView wvWeb;

    /**
     * The parameters must arrive in this order, because the fields are assigned by position.
     */
    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View loginHead, TextView privacyStatementTv, ImageView privacySwitchIv1,
            ImageView privacySwitchIv2, TextView privacyUserTv, WebView wvWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginHead = loginHead;
        this.privacyStatementTv = privacyStatementTv;
        this.privacySwitchIv1 = privacySwitchIv1;
        this.privacySwitchIv2 = privacySwitchIv2;
        this.privacyUserTv = privacyUserTv;
        this.wvWeb = wvWeb;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the returned root view must be added to a container by the caller.
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
    }

    public static ActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base result to this type for a view inflated from the privacy
        // layout.
        return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
    }
}
