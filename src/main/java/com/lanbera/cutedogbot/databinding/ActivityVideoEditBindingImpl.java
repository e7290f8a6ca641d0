/*
 * Concrete binding for the video edit layout: the public constructor has mapBindings fill a
 * seven-slot view array, and the private constructor casts the slots into the parent's fields,
 * keeps the root, tags it and forces a first bind. With no variables or observed fields, each bind
 * pass only clears the dirty flag.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_video_player, 1);
        sViewsWithIds.put(R.id.take_photo_remake, 2);
        sViewsWithIds.put(R.id.take_photo_save, 3);
        sViewsWithIds.put(R.id.progress_layout, 4);
        sViewsWithIds.put(R.id.pb_progress, 5);
        sViewsWithIds.put(R.id.pb_progress_length, 6);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus the six ids in sViewsWithIds; a null sIncludes
        // means no included layouts are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not in slot order, so
        // pb_progress sits in slot 5 yet is passed second as the ProgressView. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (xyz.doikki.videoplayer.player.VideoView) bindings[1]
            , (com.lanbera.cutedogbot.widget.ProgressView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, now that the root is
        // resolved.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup for that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing else to track; any nonzero value
                // counts as pending.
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
            // There is nothing to apply, so a pass just clears the flags and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
