/*
 * Creates the concrete dialog_control_share binding. A static table gives the nine child view ids
 * slots 1 to 9, mapBindings walks the root into a ten-slot array with the root in slot 0, and the
 * private constructor casts each slot into the matching superclass field, with clBg taking the
 * root. No variables or observable fields exist, so invalidateAll just sets one dirty bit and
 * requests a rebind, and executeBindings clears it without updating any view.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class DialogControlShareBindingImpl extends DialogControlShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array mapBindings fills; 9 children plus the root give the size
        // 10 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_content, 1);
        sViewsWithIds.put(R.id.iv_cancel, 2);
        sViewsWithIds.put(R.id.iv_success, 3);
        sViewsWithIds.put(R.id.control_title, 4);
        sViewsWithIds.put(R.id.control_line, 5);
        sViewsWithIds.put(R.id.iv_tiktok, 6);
        sViewsWithIds.put(R.id.iv_ins, 7);
        sViewsWithIds.put(R.id.iv_facebook, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
    }

    public DialogControlShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogControlShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: controlLine reads slot 5 and ivTiktok reads
        // slot 6, as listed in the table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.clBg.setTag(null);
        // Records this binding on the root so later lookups from that view can find it.
        setRootTag(root);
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
            return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
