/*
 * Concrete binding for dialog_base_listview that finds its ten views by id and tracks pending work
 * in one long of dirty flags. mapBindings walks the view tree into a ten-slot array, placing each
 * id by sViewsWithIds. The private constructor casts each slot into the parent's fields, and the
 * root ConstraintLayout becomes clBg. No variables are stored and no fields are observed, so a
 * rebind only clears the flags.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public class DialogBaseListviewBindingImpl extends DialogBaseListviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 9 in this order; slot 0 stays for the root.
        sViewsWithIds.put(R.id.base_vv, 1);
        sViewsWithIds.put(R.id.cl_content_bg, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.dialog_close_iv, 4);
        sViewsWithIds.put(R.id.my_recyclerview, 5);
        sViewsWithIds.put(R.id.vv_base, 6);
        sViewsWithIds.put(R.id.dialog_ok_tv, 7);
        sViewsWithIds.put(R.id.dialog_cancel_btn, 8);
        sViewsWithIds.put(R.id.dialog_confirm_btn, 9);
    }

    public DialogBaseListviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 10: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogBaseListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields out of order. Slot 8 becomes dialogCancelBtn, slot 9
        // dialogConfirmBtn and slot 0, the root, clBg. A type mismatch in the layout fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // clBg is the root. Its tag is cleared, setRootTag then stores this binding on it, and
        // invalidateAll queues the first rebind.
        this.clBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any id and value without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no change notification ever triggers work.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
