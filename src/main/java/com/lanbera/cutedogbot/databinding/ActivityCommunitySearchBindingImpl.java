/*
 * Binds the views of a search screen. The constructor maps the inflated tree into a nine-slot
 * array, passes eight of those views to the superclass and keeps the root layout itself. No
 * variables are stored and no fields are observed, so the dirty-flag methods only track whether a
 * rebind was requested. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under this instance's lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class ActivityCommunitySearchBindingImpl extends ActivityCommunitySearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is left for the root, which has
        // no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.community_search_rv, 2);
        sViewsWithIds.put(R.id.community_search_sv, 3);
        sViewsWithIds.put(R.id.community_search_hsy_tv, 4);
        sViewsWithIds.put(R.id.community_search_hsy_delete, 5);
        sViewsWithIds.put(R.id.community_search_hsy_fl, 6);
        sViewsWithIds.put(R.id.community_search_hot_tv, 7);
        sViewsWithIds.put(R.id.community_search_hot_fl, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommunitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the highest slot in sViewsWithIds (8) plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommunitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers, not constructor order: community_search_hot_fl is stored at
        // 8, so bindings[8] is cast to FlowLayout and passed first. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.lanbera.cutedogbot.widget.FlowLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.lanbera.cutedogbot.widget.FlowLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root so the view
        // can be traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // The variable is not stored; every id and value yields true.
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
            // Only the flag reset happens here; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
