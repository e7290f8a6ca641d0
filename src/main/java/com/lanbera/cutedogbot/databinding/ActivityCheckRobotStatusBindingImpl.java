/*
 * Concrete binding for activity_check_robot_status that locates its views by id and tag, wires in
 * the included title binding and keeps a dirty-flag word for rebinds. The constructor maps the
 * tree into a six-slot array, hands the slots to the abstract parent, registers headIc as a
 * contained binding and marks itself dirty. invalidateAll, onChangeHeadIc and hasPendingBindings
 * write or read mDirtyFlags under the object's lock. executeBindings clears the flags and forwards
 * to the included binding, which is the only work a rebind does.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityCheckRobotStatusBindingImpl extends ActivityCheckRobotStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the array size given to mapBindings. The include found inside slot 0's
        // view is bound with base_title_device and stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_device"},
            new int[] {1},
            new int[] {R.layout.base_title_device});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, so slots 2 to 5 hold the image, tip
        // text, button and group.
        sViewsWithIds.put(R.id.little_cute_iv, 2);
        sViewsWithIds.put(R.id.state_one_tip_tv, 3);
        sViewsWithIds.put(R.id.robot_right_btn, 4);
        sViewsWithIds.put(R.id.gp_ui, 5);
    }

    public ActivityCheckRobotStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCheckRobotStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for headIc, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.clBg.setTag(null);
        // Makes headIc a child of this binding, so its rebinds are driven from here.
        setContainedBinding(this.headIc);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, kept apart from bit 0x1, which onChangeHeadIc
                // sets. The included binding is invalidated as well before a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        headIc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in headIc counts too, because it only runs through this binding's
        // executeBindings.
        if (headIc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes under the same lifecycle.
        headIc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadIc((com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadIc(com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding HeadIc, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true so a rebind is scheduled; any other fieldId
                    // changes nothing and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit before running headIc's bindings, so a change arriving during that
            // run sets a fresh bit that the next pass picks up.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headIc);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 right
     * after field initialization.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
