/*
 * Implements InnerworldRecordDialogItemBinding by mapping the inflated tree into a seven-slot
 * array and casting the slots into the base fields. The root ConstraintLayout has no public field,
 * so it is kept privately in mboundView0. After the constructor tags the root and marks the
 * binding dirty, each rebind just clears mDirtyFlags, because the layout has no variables or
 * observed fields.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class InnerworldRecordDialogItemBindingImpl extends InnerworldRecordDialogItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Each id gets a slot from 1 to 6 in layout order, and slot
        // 0 is kept for the root view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.record_ciclerbtn, 1);
        sViewsWithIds.put(R.id.record_time_bg, 2);
        sViewsWithIds.put(R.id.record_time, 3);
        sViewsWithIds.put(R.id.record_time_unit, 4);
        sViewsWithIds.put(R.id.record_time_group, 5);
        sViewsWithIds.put(R.id.title_back, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as -1, with all bits set, so a rebind is pending from creation. Access is guarded by
     * this binding's monitor.
     */
    private long mDirtyFlags = -1L;

    public InnerworldRecordDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 7, made of the root plus six ids. A view id missing from
        // sViewsWithIds would not receive a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InnerworldRecordDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id. For example, record_time maps to 3 and becomes the recordTime
        // argument, while record_time_bg maps to 2 and becomes recordTimeBg.
        super(bindingComponent, root, 0
            , (com.lanbera.cutedogbot.widget.photo.CameraShutterButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root. setRootTag then records this binding there
        // so bind(view) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit. requestRebind then schedules executeBindings.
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
        // Accepts any variableId and ignores the value, because no variables exist in this layout.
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
}
