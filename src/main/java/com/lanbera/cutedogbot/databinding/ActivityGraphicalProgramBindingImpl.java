/*
 * Concrete binding for activity_graphical_program, with no variables or observed fields.
 * sViewsWithIds gives each view id a slot, mapBindings fills an array of 14, and the private
 * constructor casts the slots into the parent's fields. mDirtyFlags, accessed under this object's
 * lock, is set by invalidateAll and cleared by executeBindings. hasPendingBindings reports whether
 * it is nonzero.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityGraphicalProgramBindingImpl extends ActivityGraphicalProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is the root. Each value must match the index read for
        // that view in the constructor; for example R.id.empty_bg at 13 becomes emptyBg.
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.ll_program_back, 2);
        sViewsWithIds.put(R.id.img_back_bg, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_back, 5);
        sViewsWithIds.put(R.id.ll_program_back_bg, 6);
        sViewsWithIds.put(R.id.img_save, 7);
        sViewsWithIds.put(R.id.img_save_bg, 8);
        sViewsWithIds.put(R.id.img_send_ll, 9);
        sViewsWithIds.put(R.id.icon_img_send, 10);
        sViewsWithIds.put(R.id.img_send, 11);
        sViewsWithIds.put(R.id.img_send_ll_bg, 12);
        sViewsWithIds.put(R.id.empty_bg, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGraphicalProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGraphicalProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, which is why the indices
        // jump (13, 1, 10, 4, and so on).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every bit, so the flags end at 0x1 and
        // requestRebind queues the first pass.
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
                // Stays true until executeBindings zeroes the flags.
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
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
