/*
 * Concrete binding for the write-opinion layout. The public constructor lets mapBindings fill a
 * fourteen-slot array from the inflated tree. The private constructor casts each slot into the
 * parent's fields, clears the root's layout tag, records the binding on the root and forces a
 * first bind. The layout has no variables or observed fields, so a bind pass does nothing beyond
 * clearing the dirty flag.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class ActivityWriteOpinionBindingImpl extends ActivityWriteOpinionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root; the thirteen ids take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.gp_ui, 2);
        sViewsWithIds.put(R.id.vv_baseline, 3);
        sViewsWithIds.put(R.id.tv_support_txt, 4);
        sViewsWithIds.put(R.id.iv_lona_icon, 5);
        sViewsWithIds.put(R.id.publish_edit_bg, 6);
        sViewsWithIds.put(R.id.publish_edit, 7);
        sViewsWithIds.put(R.id.publish_edit_lenght, 8);
        sViewsWithIds.put(R.id.publish_recyclerview, 9);
        sViewsWithIds.put(R.id.tv_number, 10);
        sViewsWithIds.put(R.id.publish_post, 11);
        sViewsWithIds.put(R.id.progress_layout, 12);
        sViewsWithIds.put(R.id.pb_progress, 13);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWriteOpinionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, for the root plus the thirteen ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWriteOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order: slot 0, the root, becomes clBg,
        // and slot 13 (pb_progress) becomes pbProgress, the fourth view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.lanbera.cutedogbot.widget.ProgressView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The root is reached through clBg here because it is also a public field, not through a
        // separate private reference.
        this.clBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit; a nonzero value means a rebind is pending until
                // executeBindings clears it.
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
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observable change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
