/*
 * Turns the views of the take-photo layout into the typed fields of its parent class and nests one
 * included layout's binding. The constructor calls mapBindings to fill a 14-slot array from the
 * view tree, passes the slots to the parent constructor, then registers the included
 * base_template_popu binding as a child. There are no variables or observable fields, so this
 * binding's own rebind only clears its dirty mask. Invalidation, pending checks, lifecycle owner
 * and execution are all passed on to the child so the two stay in step.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGuideTakePhotoBindingImpl extends ActivityGuideTakePhotoBinding  {

    /**
     * Include table sized for 14 slots, the same count that is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; only views listed here or included are
     * kept.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 0 is the root, and its include base_template_popu goes in slot 1, which is why the
        // id'd views start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"base_template_popu"},
            new int[] {1},
            new int[] {com.lanbera.cutedogbot.R.layout.base_template_popu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.record_camera_view, 2);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.brain_title, 3);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.title_connect_brain_bg, 4);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.title_os_tv, 5);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.title_barin_icon, 6);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.overlay, 7);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.photo_frame_location, 8);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.photo_position_hint, 9);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.preview_image_group, 10);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.preview_image, 11);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.reload_take, 12);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.use_photo, 13);
    }
    // views
    @NonNull
    private final com.lanbera.cutedogbot.databinding.BaseTemplatePopuBinding mboundView0;
    /**
     * Dirty mask; it starts with all bits set (-1) so work is pending before any invalidate. After
     * that it only holds 0x1, set by invalidateAll, or 0, set by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityGuideTakePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an Object[14]: slot 0 is the root, slot 1
        // the included binding, and slots 2 to 13 the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGuideTakePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: brainTitle is slot 3,
        // overlay is slot 7 and photoParent is slot 0. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.lanbera.photorecord.widget.camera.ui.CameraView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (com.lanbera.cutedogbot.databinding.BaseTemplatePopuBinding) bindings[1];
        // Registers the included binding as part of this one; this needs mboundView0 to be
        // assigned first.
        setContainedBinding(this.mboundView0);
        // Clears the tag on the root layout now that its slot has been mapped.
        this.photoParent.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, which also reaches the child through
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A full invalidate also marks the included binding, so both are refreshed together.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this mask is 0.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields here, so the value is discarded and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the child runs, so an invalidate that
            // arrives during the pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // This binding has no views of its own to set; it only runs the child's pending bindings.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }
}
