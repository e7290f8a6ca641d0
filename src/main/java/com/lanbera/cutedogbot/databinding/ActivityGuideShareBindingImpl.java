/*
 * Concrete binding for the guide share layout. A static id table places sixteen views in slots 1
 * to 16 of a seventeen-entry array filled by mapBindings, and slot 0 is the root ConstraintLayout.
 * The private constructor casts the slots onto the parent's fields in the parent's argument order.
 * The root is kept in a private field rather than exposed. With no includes and no observed
 * fields, the dirty mask only signals that a pass is pending, and executeBindings clears it.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityGuideShareBindingImpl extends ActivityGuideShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so each slot comes either from an id in the table below or from the
        // root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers rise in the order the ids are listed, from 1 up to 16, and leave slot 0 for
        // the root.
        sViewsWithIds.put(R.id.guide_share_bg, 1);
        sViewsWithIds.put(R.id.guide_share_group, 2);
        sViewsWithIds.put(R.id.guide_camera_image_bg, 3);
        sViewsWithIds.put(R.id.guide_camera_image, 4);
        sViewsWithIds.put(R.id.guide_share_reload, 5);
        sViewsWithIds.put(R.id.guide_share_save_album, 6);
        sViewsWithIds.put(R.id.guide_tiktok, 7);
        sViewsWithIds.put(R.id.guide_ins, 8);
        sViewsWithIds.put(R.id.guide_facebook, 9);
        sViewsWithIds.put(R.id.guide_top_share_end, 10);
        sViewsWithIds.put(R.id.guide_share_head, 11);
        sViewsWithIds.put(R.id.guide_share_end, 12);
        sViewsWithIds.put(R.id.guide_share_bottom_group, 13);
        sViewsWithIds.put(R.id.guide_tiktok_bottom, 14);
        sViewsWithIds.put(R.id.guide_ins_bottom, 15);
        sViewsWithIds.put(R.id.guide_facebook_bottom, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGuideShareBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGuideShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. For example, guideCameraImage comes first as an argument but sits
        // in slot 4, because the arguments follow field order.
        super(bindingComponent, root, 0
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The root is held only here; the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflation marker on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it stays set until executeBindings clears it.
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
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate, so a pass only resets the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
