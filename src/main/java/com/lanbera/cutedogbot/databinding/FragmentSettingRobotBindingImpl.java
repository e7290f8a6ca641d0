/*
 * Concrete binding for fragment_setting_robot: it locates every view of the layout once and hands
 * them to the abstract parent's constructor. A static table maps each view id to a slot number.
 * mapBindings walks the root's view tree and fills a 58-slot array, with slot 0 for the root, and
 * the private constructor casts each slot into the parent's positional parameters. The layout
 * declares no variables or observed fields, so the rebind cycle only tracks a dirty flag.
 * invalidateAll sets that flag and requests a rebind, and executeBindings clears it without
 * touching any view; mDirtyFlags is only accessed under synchronized(this).
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class FragmentSettingRobotBindingImpl extends FragmentSettingRobotBinding {

    /**
     * No included layouts are bound, so mapBindings receives null here and creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. The slots run from 1 to 57, and slot 0
     * is left for the root view, which is why 58 is passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.robot_cl, 1);
        sViewsWithIds.put(R.id.gp_tip, 2);
        sViewsWithIds.put(R.id.null_list_iv, 3);
        sViewsWithIds.put(R.id.null_list_tv, 4);
        sViewsWithIds.put(R.id.tv_config_connect, 5);
        sViewsWithIds.put(R.id.robot_group, 6);
        sViewsWithIds.put(R.id.robot_power_title_tv, 7);
        sViewsWithIds.put(R.id.robot_power_tv, 8);
        sViewsWithIds.put(R.id.tv_robot_power, 9);
        sViewsWithIds.put(R.id.vv_power, 10);
        sViewsWithIds.put(R.id.robot_screen_brightness_tv, 11);
        sViewsWithIds.put(R.id.seek_bar_brightness, 12);
        sViewsWithIds.put(R.id.tv_brightness, 13);
        sViewsWithIds.put(R.id.vv_one, 14);
        sViewsWithIds.put(R.id.robot_volume_tv, 15);
        sViewsWithIds.put(R.id.seek_bar_volume, 16);
        sViewsWithIds.put(R.id.tv_volume, 17);
        sViewsWithIds.put(R.id.vv_recharge, 18);
        sViewsWithIds.put(R.id.tv_recharge, 19);
        // For example, iv_recharge_right_arrow goes to slot 20, and the private constructor passes
        // bindings[20] in the position of the ivRechargeRightArrow parameter.
        sViewsWithIds.put(R.id.iv_recharge_right_arrow, 20);
        sViewsWithIds.put(R.id.vv_listen, 21);
        sViewsWithIds.put(R.id.tv_listen, 22);
        sViewsWithIds.put(R.id.iv_listen_right_arrow, 23);
        sViewsWithIds.put(R.id.vv_face, 24);
        sViewsWithIds.put(R.id.tv_setting_loona_lg, 25);
        sViewsWithIds.put(R.id.iv_setting_loona_lg_arrow, 26);
        sViewsWithIds.put(R.id.vv_calibration_dev, 27);
        sViewsWithIds.put(R.id.tv_face_management, 28);
        sViewsWithIds.put(R.id.iv_face_right_arrow, 29);
        sViewsWithIds.put(R.id.vv_timbre, 30);
        sViewsWithIds.put(R.id.tv_timbre, 31);
        sViewsWithIds.put(R.id.iv_timbre_arrow, 32);
        sViewsWithIds.put(R.id.vv_vision, 33);
        sViewsWithIds.put(R.id.tv_vision, 34);
        sViewsWithIds.put(R.id.iv_vision_arrow, 35);
        sViewsWithIds.put(R.id.vv_two, 36);
        sViewsWithIds.put(R.id.tv_imu_calibration, 37);
        sViewsWithIds.put(R.id.iv_imu_right_arrow, 38);
        sViewsWithIds.put(R.id.vv_three, 39);
        sViewsWithIds.put(R.id.tv_loona_calibration, 40);
        sViewsWithIds.put(R.id.iv_loona_calibration_right_arrow, 41);
        sViewsWithIds.put(R.id.vv_behavior_setting, 42);
        sViewsWithIds.put(R.id.tv_behavior_setting, 43);
        sViewsWithIds.put(R.id.iv_behavior_setting_right_arrow, 44);
        sViewsWithIds.put(R.id.vv_setting_loona_lg, 45);
        sViewsWithIds.put(R.id.tv_system_update, 46);
        sViewsWithIds.put(R.id.iv_update_right_arrow, 47);
        sViewsWithIds.put(R.id.tv_update_red_point, 48);
        sViewsWithIds.put(R.id.vv_four, 49);
        sViewsWithIds.put(R.id.tv_restore_factory, 50);
        sViewsWithIds.put(R.id.iv_factory_right_arrow, 51);
        sViewsWithIds.put(R.id.vv_factory_dev, 52);
        sViewsWithIds.put(R.id.tv_loona_log, 53);
        sViewsWithIds.put(R.id.iv_loona_log_right_arrow, 54);
        sViewsWithIds.put(R.id.vv_gpt_setting, 55);
        sViewsWithIds.put(R.id.tv_gpt_setting, 56);
        sViewsWithIds.put(R.id.iv_gpt_setting_right_arrow, 57);
    }

    /**
     * Maps the views first and then forwards the filled array to the private constructor. A Java
     * constructor cannot compute the array in statements and then pass its elements to super, so
     * the work is split across the this(...) call.
     */
    public FragmentSettingRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the array size: the highest slot in sViewsWithIds is 57, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the widget type the layout declares for that slot. A mismatch fails
     * with ClassCastException while the binding is being built.
     */
    private FragmentSettingRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, meaning no observables are watched. The arguments follow the
        // parent's parameter order rather than slot order, so the index in each cast is what ties
        // a field to its view id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.SeekBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[33]
            );
        // Clears the tag on the root view, which is also the robotNested view from slot 0.
        // setRootTag then stores this binding on the root so it can later be recovered from the
        // view.
        this.robotNested.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass, so
        // hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor is taken in hasPendingBindings and executeBindings, so reads and writes
        // of the 64-bit flag stay consistent across threads.
        synchronized(this) {
                // The flag is assigned rather than combined with |=, because with no variables
                // there is only this one bit to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from invalidateAll until executeBindings resets it to 0.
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
        // There are no observed fields, since the local field count is 0, so no field change can
        // ever require a rebind.
        return false;
    }

    /**
     * No view values come from binding expressions, so a pass only resets the dirty flags. View
     * contents stay as the layout and the caller's own code set them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
