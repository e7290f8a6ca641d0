/*
 * Concrete binding for a layout with a ConstraintLayout root and six id'd views, two of them
 * doikki VideoViews. mapBindings fills a seven-element array from the id table, and the
 * constructor passes every slot, root included, to the superclass. No variables exist, so the
 * dirty-flag cycle changes no view.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityNewGuideAnimationBindingImpl extends ActivityNewGuideAnimationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // audio_play and video_view both map to VideoView, so their slots 1 and 6 are what tell
        // them apart.
        sViewsWithIds.put(R.id.audio_play, 1);
        sViewsWithIds.put(R.id.envelope_bg_image, 2);
        sViewsWithIds.put(R.id.envelope_bg_layout, 3);
        sViewsWithIds.put(R.id.envelope_button, 4);
        sViewsWithIds.put(R.id.envelope_photo, 5);
        sViewsWithIds.put(R.id.video_view, 6);
    }

    public ActivityNewGuideAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewGuideAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the audio_play VideoView first and the root second, so these casts
        // follow its parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (xyz.doikki.videoplayer.player.VideoView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[6]
            );
        // Clears the marker tag on the root through the inherited field before this binding is
        // linked to it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
