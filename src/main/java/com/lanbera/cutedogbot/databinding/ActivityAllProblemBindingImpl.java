/*
 * Concrete binding for the all-problems layout, which has no expressions or variables.
 * sViewsWithIds gives eleven ids their own slots, mapBindings collects the views into a
 * twelve-slot array with the root in slot 0, and the private constructor casts each slot into the
 * matching parent field. Dirty flags record whether a binding pass is pending, and executeBindings
 * only resets them.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;

public class ActivityAllProblemBindingImpl extends ActivityAllProblemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are array indices, not view ids; 1 to 11 are used here and 0 is the root,
        // giving the twelve slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.vw_left, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rv_left_title, 5);
        sViewsWithIds.put(R.id.vw_right, 6);
        sViewsWithIds.put(R.id.rv_right_content, 7);
        sViewsWithIds.put(R.id.net_disconnectview, 8);
        sViewsWithIds.put(R.id.netdisconnect_image, 9);
        sViewsWithIds.put(R.id.netdisconnect_text, 10);
        sViewsWithIds.put(R.id.gp_ui, 11);
    }

    private long mDirtyFlags = -1L;

    public ActivityAllProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAllProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_title was registered at 4, so bindings[4] is cast to TextView and becomes tvTitle;
        // gp_ui at 11 becomes gpUi.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (View) bindings[6]
            );
        this.clBg.setTag(null);
        setRootTag(root);
        // Calling invalidateAll from the constructor marks the binding dirty and requests a first
        // rebind.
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
        // Returns true from construction until executeBindings has run.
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
        // Only clears the flags, which ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
