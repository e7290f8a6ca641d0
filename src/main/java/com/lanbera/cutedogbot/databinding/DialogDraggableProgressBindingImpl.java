/*
 * Builds the draggable-progress binding by locating each view once, handing the views to the
 * parent constructor and tracking one dirty bit. The layout has no variables or observed fields,
 * so invalidateAll sets the bit and schedules a rebind, and executeBindings only clears it again.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class DialogDraggableProgressBindingImpl extends DialogDraggableProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // seven ids plus the root give the array size of 8 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_vv, 1);
        sViewsWithIds.put(R.id.cl_content_bg, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.img_cancel, 4);
        sViewsWithIds.put(R.id.progress_pr, 5);
        sViewsWithIds.put(R.id.img_confirm, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
    }

    public DialogDraggableProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array before the private constructor runs,
        // because a constructor must call this(...) as its first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDraggableProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id slots: img_confirm is slot 6, so bindings[6] becomes imgConfirm,
        // and the root in slot 0 becomes bgFl; the 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.lanbera.cutedogbot.widget.dialog.program.draggableprogress.DraggableDirectionProgress) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag mapBindings used to recognise the root, then setRootTag stores this
        // binding on the root view.
        this.bgFl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; this call in the constructor replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; the lock keeps this read in step with
            // the writes in invalidateAll and executeBindings.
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
        // No observable fields are registered, so nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expressions are evaluated;
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
