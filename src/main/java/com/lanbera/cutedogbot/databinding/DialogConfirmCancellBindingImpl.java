/*
 * Supplies the concrete binding for dialog_confirm_cancell. A static table assigns each child view
 * id a slot, mapBindings walks the root to fill a nine-slot array, and the private constructor
 * casts each slot to its field type, with slot 0 holding the root. No variables or observable
 * fields exist, so the dirty flag only moves from set in invalidateAll to cleared in
 * executeBindings, and hasPendingBindings reports it.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class DialogConfirmCancellBindingImpl extends DialogConfirmCancellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 hold the id-bearing children; the array size of 9 passed to mapBindings
        // adds slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_bg, 1);
        sViewsWithIds.put(R.id.cancell_title, 2);
        sViewsWithIds.put(R.id.cancell_hint, 3);
        sViewsWithIds.put(R.id.cancel_code_et, 4);
        sViewsWithIds.put(R.id.cancell_waring_iv, 5);
        sViewsWithIds.put(R.id.cancel_waring_tv, 6);
        sViewsWithIds.put(R.id.cancell_denial, 7);
        sViewsWithIds.put(R.id.cancell_confirm, 8);
    }

    public DialogConfirmCancellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogConfirmCancellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: cancelCodeEt reads
        // slot 4 because cancel_code_et was assigned 4 above.
        super(bindingComponent, root, 0
            , (com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        this.clBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since nothing here is bound; requestRebind then schedules
                // executeBindings, which clears it.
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
