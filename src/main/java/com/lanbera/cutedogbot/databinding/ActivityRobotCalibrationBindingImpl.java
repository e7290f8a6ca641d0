/*
 * Binds a layout whose ConstraintLayout root holds twenty-two views with ids: images, text views,
 * two LinearLayouts, a ThirdTextView and several plain Views. The public constructor maps the tree
 * into a 23-slot array. The private constructor casts slots 1 to 22 to their widget types, passes
 * them to the parent class in slot order and keeps slot 0 as mboundView0. mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it. The
 * layout has no expressions, so a rebind never writes to a view.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityRobotCalibrationBindingImpl extends ActivityRobotCalibrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id names in alphabetical order, from bg_image at 1 to vw_step3 at 22,
        // and that order is also the order of the arguments passed to the parent constructor.
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.calibration_tips, 2);
        sViewsWithIds.put(R.id.calibration_tips_iv, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.confirm_progress_bar, 5);
        sViewsWithIds.put(R.id.iv_calibration_step1, 6);
        sViewsWithIds.put(R.id.iv_calibration_step2, 7);
        sViewsWithIds.put(R.id.iv_calibration_step3, 8);
        sViewsWithIds.put(R.id.ll_confirm, 9);
        sViewsWithIds.put(R.id.ll_tips, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.tv_calibration_content, 12);
        sViewsWithIds.put(R.id.tv_calibration_content2, 13);
        sViewsWithIds.put(R.id.tv_calibration_content3, 14);
        sViewsWithIds.put(R.id.tv_calibration_step1, 15);
        sViewsWithIds.put(R.id.tv_calibration_step2, 16);
        sViewsWithIds.put(R.id.tv_calibration_step3, 17);
        sViewsWithIds.put(R.id.tv_fast_help, 18);
        sViewsWithIds.put(R.id.vv_bg, 19);
        sViewsWithIds.put(R.id.vw_step1, 20);
        sViewsWithIds.put(R.id.vw_step2, 21);
        sViewsWithIds.put(R.id.vw_step3, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRobotCalibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot, 22, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRobotCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view class in the layout, because a mismatch throws
        // ClassCastException here during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // It is called last, so every field is set before requestRebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit marks the binding dirty, and during construction it
                // overwrites the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means a rebind is still owed, and the lock matches the writers in
        // invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens here, because with no bound expressions there is nothing to
        // push to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
