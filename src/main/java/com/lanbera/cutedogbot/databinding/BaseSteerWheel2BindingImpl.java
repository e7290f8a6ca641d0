/*
 * Binds a view tree to typed references without binding any data. A static table assigns each view
 * ID a slot, `mapBindings` fills a 62-slot array from the root view, and the private constructor
 * casts each slot to its widget type. It then hands the views to the `BaseSteerWheel2Binding`
 * constructor in that constructor's parameter order. No variables or observable fields are bound,
 * so the only state is the dirty flag, always read and written under `synchronized(this)`:
 * `invalidateAll` sets it and requests a rebind, `executeBindings` clears it, and
 * `hasPendingBindings` reports whether it is non-zero.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class BaseSteerWheel2BindingImpl extends BaseSteerWheel2Binding  {

    /**
     * No included sub-layouts are bound, so `mapBindings` has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. The root is not listed because it takes
     * slot 0; the highest slot used is 61, which is why the constructor asks for 62 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Example of the mapping: the `title_back` view lands in `bindings[1]`, which the
        // constructor casts to `ImageView` and passes as the titleBack-position argument.
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.v_steering_wheel, 2);
        sViewsWithIds.put(R.id.reation_arcSeekBar_left_leg, 3);
        sViewsWithIds.put(R.id.reation_ear_left_leg_iv, 4);
        sViewsWithIds.put(R.id.reation_arcSeekBar_left_ear, 5);
        sViewsWithIds.put(R.id.reation_ear_top, 6);
        sViewsWithIds.put(R.id.robot_pro, 7);
        sViewsWithIds.put(R.id.reation_robot_bg, 8);
        sViewsWithIds.put(R.id.middle_progress, 9);
        sViewsWithIds.put(R.id.progress_ear_left, 10);
        sViewsWithIds.put(R.id.progress_ear_right, 11);
        sViewsWithIds.put(R.id.v_steering_wheel_right, 12);
        sViewsWithIds.put(R.id.reation_arcSeekBar_right_leg, 13);
        sViewsWithIds.put(R.id.reation_ear_right_leg_iv, 14);
        sViewsWithIds.put(R.id.reation_arcSeekBar_right_ear, 15);
        // `showxyView` in slot 16 is cast to `AppCompatTextView` rather than a plain `TextView`,
        // so that view must stay assignable to `AppCompatTextView` or the constructor throws
        // `ClassCastException`.
        sViewsWithIds.put(R.id.showxyView, 16);
        sViewsWithIds.put(R.id.reation_ear_right_top_iv, 17);
        sViewsWithIds.put(R.id.reation_robot_sit_noselect_bg, 18);
        sViewsWithIds.put(R.id.reation_robot_sit_bg, 19);
        sViewsWithIds.put(R.id.reation_robot_sit, 20);
        sViewsWithIds.put(R.id.tv_reation_robot_sit, 21);
        sViewsWithIds.put(R.id.group_reation_robot_sit, 22);
        sViewsWithIds.put(R.id.reation_robot_reset_bg, 23);
        sViewsWithIds.put(R.id.reation_robot_reset, 24);
        sViewsWithIds.put(R.id.tv_reation_robot_reset, 25);
        sViewsWithIds.put(R.id.group_right_btn, 26);
        sViewsWithIds.put(R.id.program_fv, 27);
        sViewsWithIds.put(R.id.vw_down_bg, 28);
        sViewsWithIds.put(R.id.take_time_down, 29);
        sViewsWithIds.put(R.id.iv_down_bg, 30);
        sViewsWithIds.put(R.id.group_down_bg, 31);
        sViewsWithIds.put(R.id.reation_action_bg, 32);
        sViewsWithIds.put(R.id.reation_action_list, 33);
        sViewsWithIds.put(R.id.tv_reation_actionadd, 34);
        sViewsWithIds.put(R.id.vw_click, 35);
        sViewsWithIds.put(R.id.reation_action_group, 36);
        sViewsWithIds.put(R.id.mike_local_bg, 37);
        sViewsWithIds.put(R.id.mike_open_bg, 38);
        sViewsWithIds.put(R.id.mike_local, 39);
        sViewsWithIds.put(R.id.mike_wave, 40);
        sViewsWithIds.put(R.id.mike_tips, 41);
        sViewsWithIds.put(R.id.mike_group, 42);
        sViewsWithIds.put(R.id.reation_robot_down_no_bg, 43);
        sViewsWithIds.put(R.id.reation_robot_down_bg, 44);
        sViewsWithIds.put(R.id.reation_robot_down, 45);
        sViewsWithIds.put(R.id.tv_reation_robot_down, 46);
        sViewsWithIds.put(R.id.reation_robot_up_no_bg, 47);
        sViewsWithIds.put(R.id.reation_robot_up_bg, 48);
        sViewsWithIds.put(R.id.reation_robot_up, 49);
        sViewsWithIds.put(R.id.tv_reation_robot_up, 50);
        sViewsWithIds.put(R.id.reation_robot_startup_bg, 51);
        sViewsWithIds.put(R.id.reation_robot_startup_title, 52);
        sViewsWithIds.put(R.id.reation_robot_startup, 53);
        sViewsWithIds.put(R.id.ll_startup_tips, 54);
        sViewsWithIds.put(R.id.tv_startup_tips, 55);
        sViewsWithIds.put(R.id.iv_startup_tips, 56);
        sViewsWithIds.put(R.id.gp_startup, 57);
        sViewsWithIds.put(R.id.startup_bg, 58);
        sViewsWithIds.put(R.id.iv_startup, 59);
        sViewsWithIds.put(R.id.tips_startup, 60);
        sViewsWithIds.put(R.id.cancel_startup, 61);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the tree under root once through `mapBindings`, sizing the array as 1 root slot plus
     * slots 1 to 61 from `sViewsWithIds`, then delegates the filled array to the private
     * constructor.
     */
    public BaseSteerWheel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast index must agree with `sViewsWithIds`; a slot holding a different widget class
     * throws `ClassCastException` here.
     */
    private BaseSteerWheel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, so `onFieldChange`
        // never sees a change. Arguments are positional and must follow the superclass parameter
        // order; the first is `bindings[61]`, the `cancel_startup` `TextView`, and `bindings[12]`
        // supplies the `SteeringWheelLayout2`.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[61]
            , (androidx.constraintlayout.widget.Group) bindings[57]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[54]
            , (com.lanbera.cutedogbot.widget.photo.MiddleTwoWayProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.lanbera.cutedogbot.widget.ArcSeekBarEar) bindings[5]
            , (com.lanbera.cutedogbot.widget.ArcSeekBar) bindings[3]
            , (com.lanbera.cutedogbot.widget.ArcSeekBarEar) bindings[15]
            , (com.lanbera.cutedogbot.widget.ArcSeekBar) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.lanbera.cutedogbot.widget.ControlLongImageView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (com.lanbera.cutedogbot.widget.ControlLongImageView) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (com.lanbera.cutedogbot.widget.photo.TimeDownView) bindings[29]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[55]
            , (com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout) bindings[2]
            , (com.lanbera.cutedogbot.widget.photo.manipulation.SteeringWheelLayout2) bindings[12]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[28]
            );
        // Slot 0 always holds the root view, kept in its own field because it is not among the
        // views passed to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so `DataBindingUtil.getBinding` on that root can
        // find it later.
        setRootTag(root);
        // The field initializer leaves all 64 flag bits set; this narrows them to one bit and
        // schedules the first pass, so `hasPendingBindings` is true from construction until
        // `executeBindings` runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing is bound; any non-zero value just means a pass
                // is pending.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; it only schedules `executeBindings` instead of running
        // it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that `invalidateAll` and `executeBindings` use,
            // so a concurrent check sees either the set or the cleared value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No binding variables exist, so any `variableId` is accepted, nothing is stored and the
        // result is always true.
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
            // With no expressions to evaluate, a pass only clears the flags; `hasPendingBindings`
            // then returns false until the next `invalidateAll`.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
