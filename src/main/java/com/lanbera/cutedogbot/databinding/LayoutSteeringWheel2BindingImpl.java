/*
 * Concrete binding for layout_steering_wheel2 that locates all nine views once and otherwise only
 * tracks a dirty bit, because no values are bound. Construction maps the view tree into a
 * nine-slot array and casts each slot to the type of its field. It then clears and re-tags the
 * root and calls invalidateAll to schedule a rebind. executeBindings clears the flag, and
 * hasPendingBindings reports whether it is set. All access to mDirtyFlags happens under the
 * instance lock, while requestRebind runs outside it.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class LayoutSteeringWheel2BindingImpl extends LayoutSteeringWheel2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so ids start at 1. For example, R.id.viewGroup maps to slot
        // 6, which the constructor casts to ConstraintLayout for viewGroup.
        sViewsWithIds.put(R.id.tv_left_speed, 1);
        sViewsWithIds.put(R.id.tv_right_speed, 2);
        sViewsWithIds.put(R.id.tv_top_speed, 3);
        sViewsWithIds.put(R.id.tv_bottom_speed, 4);
        sViewsWithIds.put(R.id.img_big_circle, 5);
        sViewsWithIds.put(R.id.viewGroup, 6);
        sViewsWithIds.put(R.id.img_center_border_bg, 7);
        sViewsWithIds.put(R.id.img_center, 8);
    }

    public LayoutSteeringWheel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSteeringWheel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not numerically: slot 5 becomes
        // imgBigCircle and slot 0, the root, becomes rlRootView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.rlRootView.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its initial all-ones value to 0x1 and requests the first rebind.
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
            // Stores nothing: every id and value is accepted and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
