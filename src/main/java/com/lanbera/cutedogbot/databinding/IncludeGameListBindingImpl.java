/*
 * Implements IncludeGameListBinding by walking the inflated tree once and filling a fixed-size
 * array of views, whose slots come from a static id-to-index table. The constructor casts those
 * slots into the base fields, clears the root's layout tag and records this binding on the root.
 * It then marks the binding dirty. This layout has no variables or observed fields, so a rebind
 * only clears mDirtyFlags.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class IncludeGameListBindingImpl extends IncludeGameListBinding {

    /**
     * sIncludes is null because the layout has no included sub-layouts. sViewsWithIds maps view
     * ids to array slots 1 to 5, and slot 0 is kept for the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pop_bg, 1);
        sViewsWithIds.put(R.id.pop_content_bg, 2);
        sViewsWithIds.put(R.id.pop_close, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.rv_play, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. Reads and writes of this field lock this binding's monitor.
     */
    private long mDirtyFlags = -1L;

    public IncludeGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 6, made of the root plus the five mapped ids. mapBindings puts each
        // view into the slot given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters by id, not by position. For example, pop_close maps to 3, so
        // bindings[3] becomes popClose, and rv_play maps to 5, so bindings[5] becomes rvPlay.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lanbera.cutedogbot.widget.indicator.MagicIndicator) bindings[4]
            );
        // Clears the tag that marked the root during mapping. setRootTag then stores this binding
        // on the root so a later bind finds it.
        this.includeCl.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks the base class to schedule a rebind.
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
}
