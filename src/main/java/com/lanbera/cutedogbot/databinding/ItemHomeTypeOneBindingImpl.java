/*
 * Concrete binding for item_home_type_one that resolves views by id into a slot array and passes
 * them to the base class in its parameter order. A single dirty flag records whether a rebind is
 * pending. Construction sets the flag through invalidateAll, which calls requestRebind.
 * executeBindings clears the flag without touching any view, because no variables or observed
 * fields are declared here.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemHomeTypeOneBindingImpl extends ItemHomeTypeOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 hold the named views and slot 0 holds the root, clHomeType. That gives the
        // 7-entry array requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.head_item_title, 2);
        sViewsWithIds.put(R.id.head_item_tips, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.iv_new_game, 5);
        sViewsWithIds.put(R.id.vw_bg, 6);
    }

    public ItemHomeTypeOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered into the base constructor's order. For example, iv_bg in slot 1 is
     * passed fifth and becomes ivBg, and head_item_tips in slot 3 becomes headItemTips.
     */
    private ItemHomeTypeOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[3]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tag on the root container before setRootTag attaches this binding to the root
        // view.
        this.clHomeType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit, so hasPendingBindings reports true until
                // executeBindings runs.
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
        // Accepts any variableId, reports true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view is bound to an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
