/*
 * Concrete binding for layout_steering_wheel that looks up its ten views once and otherwise keeps
 * only a dirty bit, since no values are bound. The constructor has mapBindings fill a ten-slot
 * array from the view tree and casts each slot to its field's type. It then clears and re-tags the
 * root and calls invalidateAll to request a rebind. executeBindings merely resets the flag, and
 * hasPendingBindings reports whether it is nonzero. mDirtyFlags is accessed only inside
 * synchronized blocks on this instance.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class LayoutSteeringWheelBindingImpl extends LayoutSteeringWheelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids take slots 1 to 9. For example, img_center maps to slot 9 and
        // becomes imgCenter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_left_speed, 1);
        sViewsWithIds.put(R.id.tv_right_speed, 2);
        sViewsWithIds.put(R.id.img_big_circle, 3);
        sViewsWithIds.put(R.id.img_up, 4);
        sViewsWithIds.put(R.id.img_down, 5);
        sViewsWithIds.put(R.id.img_direction, 6);
        sViewsWithIds.put(R.id.img_center_border_bg, 7);
        sViewsWithIds.put(R.id.img_center_border, 8);
        sViewsWithIds.put(R.id.img_center, 9);
    }

    public LayoutSteeringWheelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSteeringWheelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order: 3, 9, 8, 7, 6, 5, 4, then 0 for
        // rlRootView, then 1 and 2 for the speed texts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.rlRootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first rebind.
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
            // Nothing is stored: any id and value are accepted and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; the flag is only reset, so hasPendingBindings becomes
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
