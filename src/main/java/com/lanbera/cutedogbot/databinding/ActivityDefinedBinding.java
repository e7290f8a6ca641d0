/*
 * Exposes the views of the activity_defined layout as final typed fields: a frame layout, a scan
 * area image, a tip text, a custom ScanView line and an included content view. Static factories
 * either inflate the layout or attach to a view tree already inflated from it. Every factory
 * passes R.layout.activity_defined to the ViewDataBinding helpers and uses the default binding
 * component when none is given. The concrete binding built there fills the fields once, through
 * the protected constructor.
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

public abstract class ActivityDefinedBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers must cast it to reach anything beyond View methods.
     */
    @NonNull
    public final android.view.View includeContent;
    @NonNull
    public final android.widget.FrameLayout rim;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView scanArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView scanTip;
    /**
     * An app class from the device package, not a framework widget, so moving or renaming that
     * class changes this field's type.
     */
    @NonNull
    public final com.lanbera.cutedogbot.device.huawei.ScanView svLine;

    /**
     * Views arrive in alphabetical field order, and a subclass must keep that order when it passes
     * them.
     */
    protected ActivityDefinedBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , android.view.View includeContent
                                     , android.widget.FrameLayout rim
                                     , androidx.appcompat.widget.AppCompatImageView scanArea
                                     , androidx.appcompat.widget.AppCompatTextView scanTip
                                     , com.lanbera.cutedogbot.device.huawei.ScanView svLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeContent = includeContent;
        this.rim = rim;
        this.scanArea = scanArea;
        this.scanTip = scanTip;
        this.svLine = svLine;
    }

    @NonNull
    public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_defined, using root for layout params. attachToRoot only has an effect
        // when root is non-null.
        return ViewDataBinding.<ActivityDefinedBinding>inflateInternal(inflater, R.layout.activity_defined, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent, so the root's layout_ attributes are dropped until the view is added to a
        // container.
        return ViewDataBinding.<ActivityDefinedBinding>inflateInternal(inflater, R.layout.activity_defined, null, false, component);
    }

    /**
     * The view passed must be the root of a tree inflated from activity_defined.
     */
    public static ActivityDefinedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDefinedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base helper returns a ViewDataBinding.
        return (ActivityDefinedBinding) bind(component, view, R.layout.activity_defined);
    }
}
