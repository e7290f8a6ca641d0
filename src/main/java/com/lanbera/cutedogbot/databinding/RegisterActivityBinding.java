/*
 * Declares the typed handle for the register_activity layout, which has fourteen final view
 * fields. Among them are four custom text input layouts, a Material check box and several plain
 * View fields. A subclass constructor hands in every view once. The static inflate and bind
 * overloads resolve R.layout.register_activity through ViewDataBinding, and the overloads without
 * a component use DataBindingUtil's default component.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.text.CommonEditTextLayout;
import com.lanbera.cutedogbot.widget.text.PasswordEditTextLayout;
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout;

public abstract class RegisterActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBg;
    /**
     * Declared as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View loginHead;
    @NonNull
    public final View loginVw;
    /**
     * This field holds a MaterialCheckBox even though its name ends in Tv.
     */
    @NonNull
    public final MaterialCheckBox registerAgreementTv;
    @NonNull
    public final CommonEditTextLayout registerAreaEt;
    @NonNull
    public final AppCompatTextView registerAreaHint;
    @NonNull
    public final AppCompatImageView registerAreaIcon;
    @NonNull
    public final TextView registerBtn;
    @NonNull
    public final VerificationCodeEditTextLayout registerCodeEt;
    @NonNull
    public final CommonEditTextLayout registerPhoneEt;
    @NonNull
    public final PasswordEditTextLayout registerPwdEt;
    @NonNull
    public final TextView registerReginxTv;
    @NonNull
    public final TextView verificationCodeBtn;
    @NonNull
    public final View vwRegisterArea;
    /**
     * Parameters follow the alphabetical order of the field names, so a subclass must pass each
     * view in this sequence. For example, ivBg comes first and vwRegisterArea comes last.
     */
    protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivBg
        , View loginHead
        , View loginVw
        , MaterialCheckBox registerAgreementTv
        , CommonEditTextLayout registerAreaEt
        , AppCompatTextView registerAreaHint
        , AppCompatImageView registerAreaIcon
        , TextView registerBtn
        , VerificationCodeEditTextLayout registerCodeEt
        , CommonEditTextLayout registerPhoneEt
        , PasswordEditTextLayout registerPwdEt
        , TextView registerReginxTv
        , TextView verificationCodeBtn
        , View vwRegisterArea
        ) {
        // The superclass constructor runs before any field below is assigned, so every field is
        // still null while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.loginHead = loginHead;
        this.loginVw = loginVw;
        this.registerAgreementTv = registerAgreementTv;
        this.registerAreaEt = registerAreaEt;
        this.registerAreaHint = registerAreaHint;
        this.registerAreaIcon = registerAreaIcon;
        this.registerBtn = registerBtn;
        this.registerCodeEt = registerCodeEt;
        this.registerPhoneEt = registerPhoneEt;
        this.registerPwdEt = registerPwdEt;
        this.registerReginxTv = registerReginxTv;
        this.verificationCodeBtn = verificationCodeBtn;
        this.vwRegisterArea = vwRegisterArea;
    }
    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to register_activity; inflateInternal attaches the view
        // to root only when attachToRoot is true.
        return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
    }
    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached.
        return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
    }
    @NonNull
    public static RegisterActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind returns the binding tied to this view for this layout
        // id, and the cast narrows it to this type.
        return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
    }
}
