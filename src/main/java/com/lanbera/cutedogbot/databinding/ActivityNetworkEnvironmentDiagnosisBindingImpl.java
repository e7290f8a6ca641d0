/*
 * Concrete binding for activity_network_environment_diagnosis. Its constructor has mapBindings
 * walk the inflated tree into a twelve-slot array, gives eleven of those views to
 * ActivityNetworkEnvironmentDiagnosisBinding and keeps the root ConstraintLayout in a private
 * field. A dirty flag set by invalidateAll and cleared by executeBindings is all the binding state
 * there is, since no value is written into any view.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class ActivityNetworkEnvironmentDiagnosisBindingImpl extends ActivityNetworkEnvironmentDiagnosisBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps eleven view ids to slots 1 to 11; slot 0, the root, has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.center_layout, 2);
        sViewsWithIds.put(R.id.image_1, 3);
        sViewsWithIds.put(R.id.text_1, 4);
        sViewsWithIds.put(R.id.image_2, 5);
        sViewsWithIds.put(R.id.text_2, 6);
        sViewsWithIds.put(R.id.image_3, 7);
        sViewsWithIds.put(R.id.text_3, 8);
        sViewsWithIds.put(R.id.image_4, 9);
        sViewsWithIds.put(R.id.text_4, 10);
        sViewsWithIds.put(R.id.network_hit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNetworkEnvironmentDiagnosisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 through 11, one more than the number of mapped ids, because the root takes
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNetworkEnvironmentDiagnosisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are given in the parent's field order: 2 centerLayout, then 3, 5, 7 and 9 for
        // the images, 11 networkHit, then 4, 6, 8 and 10 for the texts, and 1 titleBar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, as it is the one view here found without an id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings returns true until executeBindings
        // clears it.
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
        // Returns true for every variableId while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Sets the flag to 0, so hasPendingBindings then returns false; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
