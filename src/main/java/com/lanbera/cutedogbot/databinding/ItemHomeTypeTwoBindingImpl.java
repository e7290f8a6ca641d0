/*
 * Concrete binding for item_home_type_two that gathers eleven views through one mapBindings pass:
 * the root plus ten named views. It hands the ten named views to the base class and keeps the root
 * container privately. One dirty flag tracks pending work. Construction tags the root and calls
 * invalidateAll to set the flag and schedule a rebind. executeBindings only clears the flag,
 * because no variables or observed fields are bound.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemHomeTypeTwoBindingImpl extends ItemHomeTypeTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first card's views take slots 1 to 5 and the second card's views take slots 6 to 10
        // in the same order. Slot 0 is the root, so mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_item_cd, 1);
        sViewsWithIds.put(R.id.head_item_rc, 2);
        sViewsWithIds.put(R.id.head_item_title, 3);
        sViewsWithIds.put(R.id.head_item_tips, 4);
        sViewsWithIds.put(R.id.vw_bg, 5);
        sViewsWithIds.put(R.id.head_item_cd2, 6);
        sViewsWithIds.put(R.id.head_item_rc2, 7);
        sViewsWithIds.put(R.id.head_item_title2, 8);
        sViewsWithIds.put(R.id.head_item_tips2, 9);
        sViewsWithIds.put(R.id.vw_bg2, 10);
    }
    /**
     * Root container of the layout, read from slot 0. It is kept here because the base class
     * exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeTypeTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHomeTypeTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are mapped to the base constructor's parameter order. For example, slot 4
        // (head_item_tips) is passed as headItemTips, while slot 9 (head_item_tips2) is passed as
        // headItemTips2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[4]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[9]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[3]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag means pending. 0x1L is the only bit used.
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
        // Reports true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag, so hasPendingBindings turns false. No view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
