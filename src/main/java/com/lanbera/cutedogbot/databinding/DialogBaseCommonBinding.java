/*
 * Gives typed access to the views of the dialog_base_common layout. These are a title, a close
 * icon, left, right and centre buttons, two ConstraintLayout containers (contentView and
 * bottomContentView), and the background layers clBg and clContentBg. The containers are
 * ViewGroups, so further child views can be added to them. Instances come from inflate, which
 * inflates the layout resource, or from bind, which wraps an existing view from it. Both reach
 * ViewDataBinding with the layout id and a component that defaults to DataBindingUtil's. Every
 * field is final and assigned once in the constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public abstract class DialogBaseCommonBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomContentView;

    @NonNull
    public final AppCompatTextView centerBtn;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final View clContentBg;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatTextView leftBtn;

    @NonNull
    public final AppCompatTextView rightBtn;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The nine views arrive in alphabetical field order, not layout order, so a subclass must
     * match this sequence exactly. Passing two ConstraintLayouts in the wrong places would compile
     * but mix up the containers.
     */
    protected DialogBaseCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout bottomContentView, AppCompatTextView centerBtn, ConstraintLayout clBg,
            View clContentBg, ConstraintLayout contentView, AppCompatImageView imgClose, AppCompatTextView leftBtn,
            AppCompatTextView rightBtn, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContentView = bottomContentView;
        this.centerBtn = centerBtn;
        this.clBg = clBg;
        this.clContentBg = clContentBg;
        this.contentView = contentView;
        this.imgClose = imgClose;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component so ordinary callers never pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root. Otherwise root, when not null, only
        // shapes the layout parameters.
        return ViewDataBinding.<DialogBaseCommonBinding>inflateInternal(inflater, R.layout.dialog_base_common, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root with no container layout parameters, because no parent is given.
        return ViewDataBinding.<DialogBaseCommonBinding>inflateInternal(inflater, R.layout.dialog_base_common, null, false, component);
    }

    public static DialogBaseCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBaseCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view. The cast assumes the lookup for dialog_base_common
        // builds this type.
        return (DialogBaseCommonBinding)bind(component, view, R.layout.dialog_base_common);
    }
}
