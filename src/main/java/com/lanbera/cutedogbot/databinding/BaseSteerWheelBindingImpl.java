/*
 * Supplies a concrete `BaseSteerWheelBinding` for a layout of 44 bound views. A static table gives
 * each view ID a slot, `mapBindings` fills the array from the root, and the private constructor
 * casts each slot and passes the views to the superclass in its alphabetical parameter order.
 * Nothing is data-bound, so the dirty flag, guarded by `synchronized(this)`, is the only state; it
 * is set by `invalidateAll`, cleared by `executeBindings` and read by `hasPendingBindings`.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class BaseSteerWheelBindingImpl extends BaseSteerWheelBinding  {

    /**
     * No included sub-layouts, so `mapBindings` has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ID to slot index; slot 0 is reserved for the root, and the highest index, 43, sets the
     * array size of 44.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Example: `title_back` goes to slot 1, so `bindings[1]` becomes the `titleBack`
        // `ImageView`.
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.v_steering_wheel, 2);
        sViewsWithIds.put(R.id.reation_robot_bg, 3);
        sViewsWithIds.put(R.id.reation_robot_sit_noselect_bg, 4);
        sViewsWithIds.put(R.id.reation_robot_sit_bg, 5);
        sViewsWithIds.put(R.id.reation_robot_sit, 6);
        sViewsWithIds.put(R.id.tv_reation_robot_sit, 7);
        sViewsWithIds.put(R.id.group_reation_robot_sit, 8);
        sViewsWithIds.put(R.id.reation_robot_up_bg, 9);
        sViewsWithIds.put(R.id.reation_robot_up, 10);
        sViewsWithIds.put(R.id.reation_robot_reset_bg, 11);
        sViewsWithIds.put(R.id.reation_robot_reset, 12);
        sViewsWithIds.put(R.id.tv_reation_robot_reset, 13);
        sViewsWithIds.put(R.id.reation_robot_down_bg, 14);
        sViewsWithIds.put(R.id.reation_robot_down, 15);
        sViewsWithIds.put(R.id.tv_reation_robot_down, 16);
        sViewsWithIds.put(R.id.program_fv, 17);
        sViewsWithIds.put(R.id.vw_down_bg, 18);
        sViewsWithIds.put(R.id.take_time_down, 19);
        sViewsWithIds.put(R.id.iv_down_bg, 20);
        sViewsWithIds.put(R.id.group_down_bg, 21);
        sViewsWithIds.put(R.id.reation_action_bg, 22);
        sViewsWithIds.put(R.id.reation_action_list, 23);
        sViewsWithIds.put(R.id.tv_reation_actionadd, 24);
        sViewsWithIds.put(R.id.vw_click, 25);
        sViewsWithIds.put(R.id.reation_action_group, 26);
        sViewsWithIds.put(R.id.mike_local_bg, 27);
        sViewsWithIds.put(R.id.mike_open_bg, 28);
        sViewsWithIds.put(R.id.mike_local, 29);
        sViewsWithIds.put(R.id.mike_wave, 30);
        sViewsWithIds.put(R.id.mike_tips, 31);
        sViewsWithIds.put(R.id.mike_group, 32);
        sViewsWithIds.put(R.id.reation_robot_startup_bg, 33);
        sViewsWithIds.put(R.id.reation_robot_startup_title, 34);
        sViewsWithIds.put(R.id.reation_robot_startup, 35);
        sViewsWithIds.put(R.id.ll_startup_tips, 36);
        sViewsWithIds.put(R.id.tv_startup_tips, 37);
        sViewsWithIds.put(R.id.iv_startup_tips, 38);
        sViewsWithIds.put(R.id.gp_startup, 39);
        sViewsWithIds.put(R.id.startup_bg, 40);
        sViewsWithIds.put(R.id.iv_startup, 41);
        sViewsWithIds.put(R.id.tips_startup, 42);
        // `cancel_startup` takes the last slot, 43, and is the first argument in the superclass
        // call below.
        sViewsWithIds.put(R.id.cancel_startup, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Sizes the array as the root's slot 0 plus slots 1 to 43 from `sViewsWithIds`, then hands it
     * to the private constructor.
     */
    public BaseSteerWheelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private BaseSteerWheelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each cast must match the
        // widget at that slot, and the argument order must follow the superclass parameters:
        // `bindings[2]` must be a `SteeringWheelLayout` for `vSteeringWheel`.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (com.lanbera.cutedogbot.widget.ControlLongImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.lanbera.cutedogbot.widget.ControlLongImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.lanbera.cutedogbot.widget.photo.TimeDownView) bindings[19]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout) bindings[2]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            );
        // The root `ConstraintLayout` from slot 0 is held here, since the superclass fields do not
        // include it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so `DataBindingUtil.getBinding` can return it.
        setRootTag(root);
        // Replaces the all-ones initial flags with one set bit and schedules the first pass;
        // `hasPendingBindings` stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled outside the lock; `executeBindings` runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Same lock as the writers, so the check cannot observe a half-finished update of the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and ignored, returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions, so it only clears the flags, ending the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
