/*
 * Concrete binding for activity_help_step_five: it finds the layout's views in one tree walk and
 * passes them to the parent class. mapBindings fills a 20-slot array using sViewsWithIds, with
 * slot 0 being the root ConstraintLayout, and the constructor casts each slot into the parent's
 * typed fields. There are no variables, observables or includes, so rebinding only moves the dirty
 * mask between 1 and 0.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHelpStepFiveBindingImpl extends ActivityHelpStepFiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps id to slot; slots 1 to 19 follow the order listed below and slot 0 is left for the
     * root, so the array holds 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.include_content, 1);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.vv_bg_left, 2);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.vv_bg_right, 3);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_left_one, 4);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_left_one, 5);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_left_two, 6);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_left_two, 7);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_left_three, 8);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_left_three, 9);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_select_left, 10);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_please, 11);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_right_one, 12);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_right_one, 13);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_right_two, 14);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_right_two, 15);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_right_three, 16);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_right_three, 17);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_select_right, 18);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_confirm, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at first, so hasPendingBindings is true even before the constructor's
     * invalidateAll; after that the mask only holds 0x1 or 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityHelpStepFiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slots 0 to 19, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHelpStepFiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameter list, not the slots: includeContent is slot 1, then
        // ivLeftOne is slot 4 and ivLeftThree is slot 8.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once its slot has been read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind; that rebind only clears the bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, the mask alone decides whether work is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields here, so the value is discarded and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are set; clearing the mask under the lock ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change schedules a rebind; the local field count passed
        // to super is 0.
        return false;
    }
}
