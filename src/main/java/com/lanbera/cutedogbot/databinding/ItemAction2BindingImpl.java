/*
 * Finds the views of item_action2 in an inflated tree, hands them to ItemAction2Binding, and then
 * runs a binding cycle that writes nothing. The static table maps four view ids to slots 1 to 4 of
 * the array that mapBindings fills, and slot 0 holds the layout root. The private constructor
 * casts each slot to its field. mDirtyFlags is the only state: invalidateAll marks it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. All three touch it under the instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public class ItemAction2BindingImpl extends ItemAction2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, item_record_content maps to 4, so bindings[4] becomes itemRecordContent in
        // the constructor. If a slot number changes here, the matching cast must change too.
        sViewsWithIds.put(R.id.item_record_iv, 1);
        sViewsWithIds.put(R.id.item_record_select, 2);
        sViewsWithIds.put(R.id.item_record_vw, 3);
        sViewsWithIds.put(R.id.item_record_content, 4);
    }

    /**
     * A value of -1 sets every bit, so the binding counts as pending before invalidateAll first
     * runs.
     */
    private long mDirtyFlags = -1;

    public ItemAction2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root slot plus the four mapped ids. Writing slot 4 into a
        // smaller array would throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAction2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tag on the layout root so the view's tag is free after mapping.
        this.actionCl.setTag(null);
        setRootTag(root);
        // invalidate after setting any views with non-null values to their final immutable values,
        // so we can reset Java-only values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; this binding keeps no variables.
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
            // Only clears the flags, so hasPendingBindings turns false. No view is written.
            mDirtyFlags = 0;
        }
    }

}
