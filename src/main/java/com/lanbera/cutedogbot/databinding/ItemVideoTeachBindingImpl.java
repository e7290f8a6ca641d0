/*
 * Concrete binding for item_video_teach that finds its views once, at construction, and tracks a
 * single dirty bit even though it binds no values. The constructor maps the view tree into a
 * four-slot array and hands the slots to the superclass. It then tags the root and schedules a
 * rebind. executeBindings only clears the flag that invalidateAll set, and hasPendingBindings
 * reports whether that flag is still set. mDirtyFlags is read and written under the instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemVideoTeachBindingImpl extends ItemVideoTeachBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so tv_title
        // lands in slot 3 and becomes tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_item_bg, 1);
        sViewsWithIds.put(R.id.item_program_iv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public ItemVideoTeachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoTeachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clears the root view's plain tag; setRootTag then attaches this binding to the root.
        this.itemProgramBg.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at all ones; this call sets it to 0x1 and
        // requests the first rebind.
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
        // The local field count passed up is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; it only marks the binding clean, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
