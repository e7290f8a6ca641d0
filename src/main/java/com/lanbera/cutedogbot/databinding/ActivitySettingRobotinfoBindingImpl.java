/*
 * Concrete binding for activity_setting_robotinfo, a layout with no variables. A static id-to-slot
 * table drives mapBindings, which walks the root and fills an array. The private constructor then
 * casts array slots 1 to 15 into the parent's view fields and keeps slot 0 as the root. A
 * dirty-flag word records whether a binding pass is still pending. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. No view values
 * are ever changed by this class.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivitySettingRobotinfoBindingImpl extends ActivitySettingRobotinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked example: R.id.cl_bg maps to slot 1, which the constructor casts to
        // ConstraintLayout and passes as the first view argument, clBg. The same slot numbers must
        // stay in step with the casts below.
        sViewsWithIds.put(R.id.cl_bg, 1);
        sViewsWithIds.put(R.id.gp_info, 2);
        sViewsWithIds.put(R.id.gp_no_info, 3);
        sViewsWithIds.put(R.id.iv_no_info, 4);
        sViewsWithIds.put(R.id.iv_robot_icon, 5);
        sViewsWithIds.put(R.id.tv_activation, 6);
        sViewsWithIds.put(R.id.tv_activation_content, 7);
        sViewsWithIds.put(R.id.tv_go_config, 8);
        sViewsWithIds.put(R.id.tv_net, 9);
        sViewsWithIds.put(R.id.tv_net_content, 10);
        sViewsWithIds.put(R.id.tv_no_info, 11);
        sViewsWithIds.put(R.id.tv_serial, 12);
        sViewsWithIds.put(R.id.tv_serial_content, 13);
        sViewsWithIds.put(R.id.tv_serial_copy, 14);
        sViewsWithIds.put(R.id.vv_bg_content, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingRobotinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 16 slots: slot 0 for the root ConstraintLayout plus the fifteen id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingRobotinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are registered, consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag from the root once mapping is done. setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty right after construction, so the first binding pass executes
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit rather than all bits. Any non-zero value already counts as
                // pending for hasPendingBindings.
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
        // No variables are declared, so this accepts every id and value, keeps nothing and reports
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag under the lock, which ends the pending state
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
