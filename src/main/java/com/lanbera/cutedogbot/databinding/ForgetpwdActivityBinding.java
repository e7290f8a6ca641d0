/*
 * Holds typed references to the nine views of the forgetpwd_activity layout. These are a
 * background image, two plain views, two text views, a code button and three custom edit-text
 * layouts for phone, code and password. A concrete subclass passes the views in through the
 * protected constructor, and each field is assigned once there. The inflate and bind overloads all
 * route to ViewDataBinding with R.layout.forgetpwd_activity. The ones without a component use
 * DataBindingUtil's default component.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.text.CommonEditTextLayout2;
import com.lanbera.cutedogbot.widget.text.PasswordEditTextLayout2;
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout2;

public abstract class ForgetpwdActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBg;
    @NonNull
    public final View loginHead;
    @NonNull
    public final View loginVw;
    @NonNull
    public final TextView registerBtn;
    /**
     * The widget types of the next three fields come from this app's widget.text package, so a
     * layout change to another view type would also need a change here and in the subclass casts.
     */
    @NonNull
    public final VerificationCodeEditTextLayout2 registerCodeEt;
    @NonNull
    public final CommonEditTextLayout2 registerPhoneEt;
    @NonNull
    public final PasswordEditTextLayout2 registerPwdEt;
    @NonNull
    public final TextView registerReginxTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView verificationCodeBtn;

    /**
     * The argument order here is the contract the subclass must follow. Swapping two views of the
     * same type, such as the two TextViews or the two plain Views, would still compile but bind
     * the wrong view.
     */
    protected ForgetpwdActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView ivBg, @NonNull View loginHead, @NonNull View loginVw,
        @NonNull TextView registerBtn, @NonNull VerificationCodeEditTextLayout2 registerCodeEt,
        @NonNull CommonEditTextLayout2 registerPhoneEt,
        @NonNull PasswordEditTextLayout2 registerPwdEt, @NonNull TextView registerReginxTv,
        @NonNull androidx.appcompat.widget.AppCompatTextView verificationCodeBtn) {
        // The superclass is built first, then each view is stored in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.loginHead = loginHead;
        this.loginVw = loginVw;
        this.registerBtn = registerBtn;
        this.registerCodeEt = registerCodeEt;
        this.registerPhoneEt = registerPhoneEt;
        this.registerPwdEt = registerPwdEt;
        this.registerReginxTv = registerReginxTv;
        this.verificationCodeBtn = verificationCodeBtn;
    }

    @NonNull
    public static ForgetpwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the default component is added here, while the parent and attach flag pass through
        // as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ForgetpwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into the given parent, attached or not as the caller chose, and
        // the result is cast to this binding type.
        return (ForgetpwdActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.forgetpwd_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ForgetpwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a shortcut that supplies the default component to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ForgetpwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false yields a standalone view tree, as an activity content
        // view needs.
        return (ForgetpwdActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.forgetpwd_activity, null, false,component);
    }

    public static ForgetpwdActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ForgetpwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // This returns the binding for a view tree already inflated from forgetpwd_activity, cast
        // to this type.
        return (ForgetpwdActivityBinding)bind(component, view, R.layout.forgetpwd_activity);
    }
}
