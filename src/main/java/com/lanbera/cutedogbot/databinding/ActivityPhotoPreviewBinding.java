/*
 * Holds the views of the photo preview screen and offers static ways to inflate or bind it. Its
 * title field is a nested BaseTitleDeviceBinding for an included title layout rather than a raw
 * View, so the title's own views are reached through that object. Overloads without a component
 * pass the default one, and ActivityPhotoPreviewBindingImpl supplies the views to the constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * 图片预览
 */
public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView previewDown;
    @NonNull
    public final ImageView previewPicture;
    @NonNull
    public final ImageView previewShare;
    /**
     * Nested binding of the included title layout; the subclass keeps its invalidation, pending
     * state and lifecycle owner in step with this binding.
     */
    @NonNull
    public final BaseTitleDeviceBinding title;

    /**
     * The subclass passes 1 as _localFieldCount, because title is the only observed field.
     */
    protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView previewDown, ImageView previewPicture, ImageView previewShare,
            BaseTitleDeviceBinding title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewDown = previewDown;
        this.previewPicture = previewPicture;
        this.previewShare = previewShare;
        this.title = title;
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Loads R.layout.activity_photo_preview; with attachToRoot false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, null, false, component);
    }

    public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base result for a view that was already inflated from the photo
        // preview layout.
        return (ActivityPhotoPreviewBinding)bind(component, view, R.layout.activity_photo_preview);
    }
}
