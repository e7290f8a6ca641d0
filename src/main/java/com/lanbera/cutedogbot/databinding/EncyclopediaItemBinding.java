/*
 * Holds the two views of the encyclopedia_item layout, an image and a title. All the inflate and
 * bind overloads funnel into ViewDataBinding with that layout id. The overloads without a
 * component pass DataBindingUtil's default component, and the deprecated ones let a caller supply
 * one. A concrete subclass supplies the actual views through the protected constructor.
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

public abstract class EncyclopediaItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemTitle;

    /**
     * The subclass passes views it has already found, and _localFieldCount tells ViewDataBinding
     * how many observable fields to track.
     */
    protected EncyclopediaItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView itemImage,
        @NonNull androidx.appcompat.widget.AppCompatTextView itemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
    }

    @NonNull
    public static EncyclopediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This forwards the parent and attach choice unchanged and adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EncyclopediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.encyclopedia_item and returns the binding for it,
        // which is cast to this type.
        return (EncyclopediaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.encyclopedia_item, root, attachToRoot, component);
    }
    @NonNull
    public static EncyclopediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EncyclopediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false gives a detached view, so it gets no
        // layout params from a parent.
        return (EncyclopediaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.encyclopedia_item, null, false,component);
    }

    public static EncyclopediaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EncyclopediaItemBinding bind(@NonNull View view, @Nullable Object component) {
        // This looks up the binding for an existing view inflated from encyclopedia_item and casts
        // the result to this type.
        return (EncyclopediaItemBinding)bind(component, view, R.layout.encyclopedia_item);
    }
}
