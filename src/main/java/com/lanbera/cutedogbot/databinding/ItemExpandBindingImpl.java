/*
 * Concrete binding for item_expand that finds the views by id, passes them to the base class and
 * tracks one dirty flag. No variables or observed fields are bound, so the flag only records and
 * clears pending work. Construction maps the views, tags the root and then calls invalidateAll,
 * which sets the flag and schedules a rebind. executeBindings later resets the flag to zero.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemExpandBindingImpl extends ItemExpandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the layout
        // root, so mapBindings receives 5 as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_item_rc, 1);
        sViewsWithIds.put(R.id.head_item_title, 2);
        sViewsWithIds.put(R.id.head_item_tips, 3);
        sViewsWithIds.put(R.id.vw_bg, 4);
    }

    public ItemExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, not slot order. For example, head_item_title
     * is in slot 2 and becomes headItemTitle, while slot 3 becomes headItemTips.
     */
    private ItemExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanbera.cutedogbot.widget.SquareConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[3]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.headItemCd1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. 0x1L is the only bit this class sets.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed up is 0, so
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only clears the flag. After that,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
