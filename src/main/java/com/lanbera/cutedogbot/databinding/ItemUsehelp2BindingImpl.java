/*
 * Builds the item_usehelp2 binding from an inflated tree. mapBindings fills a 10-slot array, with
 * the ConstraintLayout root at index 0 and the nine id-bearing views at 1 to 9. The private
 * constructor casts nine of these slots into parent fields and keeps the root in a private field
 * of its own. The layout has no variables or observed fields, so the dirty-flag cycle only sets
 * one bit, schedules a rebind, and clears the bit again.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemUsehelp2BindingImpl extends ItemUsehelp2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids are numbered tip by tip (image, icon, text), so each tip takes three consecutive
        // indexes; for example, tip 2 uses 4, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fast_tips, 1);
        sViewsWithIds.put(R.id.iv_fast_tips1_icon, 2);
        sViewsWithIds.put(R.id.tv_fast_tips1, 3);
        sViewsWithIds.put(R.id.iv_fast_tips2, 4);
        sViewsWithIds.put(R.id.iv_fast_tips2_icon, 5);
        sViewsWithIds.put(R.id.tv_fast_tips2, 6);
        sViewsWithIds.put(R.id.iv_fast_tips3, 7);
        sViewsWithIds.put(R.id.iv_fast_tips3_icon, 8);
        sViewsWithIds.put(R.id.tv_fast_tips3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUsehelp2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover index 0 plus the nine ids; the mapping runs inside the delegating call so
        // the views exist before the superclass constructor stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemUsehelp2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The root is held only in this private field because the parent class has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used on the root; setRootTag then attaches this binding
        // to the root so bind can look it up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, since no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field starts as all ones and invalidateAll sets
            // it to 1 before any pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values are written to the views; the pass only clears the flag, under the same lock
        // that invalidateAll takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
