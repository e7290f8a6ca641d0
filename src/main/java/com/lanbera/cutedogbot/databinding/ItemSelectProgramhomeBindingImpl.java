/*
 * Finds the item_select_programhome views and hands them to the parent. It then runs a rebind
 * cycle that only toggles a dirty bit. The id table assigns each view a slot, mapBindings walks
 * the tree once to fill a six-slot array, and the private constructor casts the slots to their
 * types. No variables or observed fields exist, so executeBindings writes nothing.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemSelectProgramhomeBindingImpl extends ItemSelectProgramhomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and ids take slots 1 to 5, which is why mapBindings is asked for an
        // array of 6. No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_program_bg, 1);
        sViewsWithIds.put(R.id.item_program_more, 2);
        sViewsWithIds.put(R.id.item_program_tv, 3);
        sViewsWithIds.put(R.id.item_program_iv, 4);
        sViewsWithIds.put(R.id.item_program_tag_iv, 5);
    }

    public ItemSelectProgramhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Every view is looked up once; for example, the view with id item_program_tag_iv goes to
        // slot 5 and becomes itemProgramTagIv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSelectProgramhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order rather than the table order; programCl
        // comes from slot 0, the root, and 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the mapping step read on the root so the view's tag is free for app code.
        this.programCl.setTag(null);
        // Records this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one bit, then requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flags, so hasPendingBindings becomes false; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
