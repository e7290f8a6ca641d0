/*
 * Fills the parent's view fields for item_programhome and runs an empty rebind cycle. A static
 * table maps each view id to a slot in an array that mapBindings fills by walking the view tree
 * once. The private constructor casts those slots to their widget types and hands them to the
 * parent. No variables are stored and no fields are observed, so invalidateAll, requestRebind and
 * executeBindings only set and clear one dirty bit, and no view is written.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemProgramhomeBindingImpl extends ItemProgramhomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, and the ids take slots 1 to 13; with the root, that gives
        // the array size of 14 passed to mapBindings. No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_program_bg, 1);
        sViewsWithIds.put(R.id.vw_item_bg, 2);
        sViewsWithIds.put(R.id.item_program_tv, 3);
        sViewsWithIds.put(R.id.item_program_iv, 4);
        sViewsWithIds.put(R.id.item_program_sycstate, 5);
        sViewsWithIds.put(R.id.item_program_tag_iv, 6);
        sViewsWithIds.put(R.id.item_program_more, 7);
        sViewsWithIds.put(R.id.item_program_more_bg, 8);
        sViewsWithIds.put(R.id.item_program_more_rename, 9);
        sViewsWithIds.put(R.id.item_program_more_copy, 10);
        sViewsWithIds.put(R.id.item_program_more_delete, 11);
        sViewsWithIds.put(R.id.item_program_more_back, 12);
        sViewsWithIds.put(R.id.program_more_group, 13);
    }

    public ItemProgramhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Every view is resolved once here. For example, the view with id item_program_more_back
        // lands in slot 12 and becomes itemProgramMoreBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemProgramhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order because the parent's parameters follow a different order
        // from the id table; programCl takes slot 0, the root. The 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[2]
            );
        // Clears the tag that the mapping step read on the root, so getTag on that view is left to
        // app code.
        this.programCl.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer's all-ones value is replaced here with the single bit this
                // class uses; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings has run, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id, with any value, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, which ends the pending state seen by hasPendingBindings; no
            // view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
