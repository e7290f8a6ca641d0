/*
 * Concrete binding for activity_community_detail whose only job is finding its views: it observes
 * no fields and evaluates no expressions. The constructor collects five views into an array by id
 * and tag, passes four of them to the parent and keeps the root ConstraintLayout privately, then
 * marks itself dirty. A rebind only clears mDirtyFlags, so hasPendingBindings reports true from
 * construction or invalidateAll until the next executeBindings.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityCommunityDetailBindingImpl extends ActivityCommunityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included bindings, the id map alone places slots 1 to 4, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.swiperefreshlayout, 2);
        sViewsWithIds.put(R.id.community_home_details_recyclerview, 3);
        sViewsWithIds.put(R.id.fl_comment_layout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommunityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0
            , (com.lanbera.cutedogbot.widget.ExtendRecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view keeps no binding
        // marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit; once set, hasPendingBindings returns true until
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
        // Reports success for every variableId without storing anything, since no field here holds
        // a variable.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
