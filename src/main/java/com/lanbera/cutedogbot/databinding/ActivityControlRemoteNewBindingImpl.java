/*
 * Concrete binding for activity_control_remote_new. A static table maps each view id to a slot in
 * a 36-entry array; mapBindings fills that array by walking the inflated hierarchy once, and the
 * private constructor casts each slot into the typed fields of the parent class. The layout has no
 * variables, so the only bindable state is the included base_steer_wheel binding in slot 1.
 * Invalidation, pending-binding checks, the lifecycle owner and execution are each forwarded to
 * that child. mDirtyFlags, always accessed under synchronized(this), records what needs rebinding
 * between requestRebind and executeBindings.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityControlRemoteNewBindingImpl extends ActivityControlRemoteNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 matches the slot count passed to mapBindings. setIncludes(0, ...) marks slot 0, the
        // root, as containing an include named base_steer_wheel, whose binding goes into slot 1
        // and is inflated from R.layout.base_steer_wheel.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"base_steer_wheel"},
            new int[] {1},
            new int[] {R.layout.base_steer_wheel});
        // The slot numbers 2 to 35 are the indices the private constructor casts from. Changing
        // one here without changing the matching index there casts the wrong view into a field.
        // Slot 0 holds the root view and is not listed by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.localView, 2);
        sViewsWithIds.put(R.id.remoteView, 3);
        sViewsWithIds.put(R.id.record_time_group, 4);
        sViewsWithIds.put(R.id.record_time_bg, 5);
        sViewsWithIds.put(R.id.record_time, 6);
        sViewsWithIds.put(R.id.record_time_unit, 7);
        sViewsWithIds.put(R.id.webRtc_Record, 8);
        sViewsWithIds.put(R.id.gp_base, 9);
        sViewsWithIds.put(R.id.vv_base_title, 10);
        sViewsWithIds.put(R.id.gp_remote_title, 11);
        sViewsWithIds.put(R.id.vv_remote_bg, 12);
        sViewsWithIds.put(R.id.tv_remote_time, 13);
        sViewsWithIds.put(R.id.vv_remote_resolution_voice, 14);
        sViewsWithIds.put(R.id.iv_remote_resolution, 15);
        sViewsWithIds.put(R.id.iv_remote_voice, 16);
        sViewsWithIds.put(R.id.vv_remote_fen, 17);
        sViewsWithIds.put(R.id.gp_power, 18);
        sViewsWithIds.put(R.id.iv_remote_robot_power, 19);
        sViewsWithIds.put(R.id.tv_remote_robot_power, 20);
        sViewsWithIds.put(R.id.gp_resolution, 21);
        sViewsWithIds.put(R.id.vv_bg_select_resolution, 22);
        sViewsWithIds.put(R.id.tv_resolution_auto, 23);
        sViewsWithIds.put(R.id.vv_line_resolution_one, 24);
        sViewsWithIds.put(R.id.tv_resolution_360, 25);
        sViewsWithIds.put(R.id.vv_line_resolution_two, 26);
        sViewsWithIds.put(R.id.tv_resolution_720, 27);
        sViewsWithIds.put(R.id.vw_delete_action, 28);
        sViewsWithIds.put(R.id.tv_delete_action, 29);
        sViewsWithIds.put(R.id.iv_delete_action, 30);
        sViewsWithIds.put(R.id.control_save_bg, 31);
        sViewsWithIds.put(R.id.cl_control_save, 32);
        sViewsWithIds.put(R.id.progressBar2, 33);
        sViewsWithIds.put(R.id.loading_message, 34);
        sViewsWithIds.put(R.id.group_control_save, 35);
    }

    public ActivityControlRemoteNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array that the private constructor
        // consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityControlRemoteNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (com.lanbera.cutedogbot.databinding.BaseSteerWheelBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (org.webrtc.SurfaceViewRenderer) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextClock) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (com.lanbera.cutedogbot.widget.photo.CameraShutterButton) bindings[8]
            );
        // Links baseSteerWheel to this binding as its contained child.
        setContainedBinding(this.baseSteerWheel);
        // Clears the tag on the root (clRoot) after mapping, so the tag used to locate the view
        // during mapBindings does not stay on it.
        this.clRoot.setTag(null);
        // Stores this binding on the root so a later lookup or bind on the same view reuses it
        // instead of creating a second binding.
        setRootTag(root);
        // Schedules the first binding pass as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping below labels null, used here as the
                // invalidate-all bit. It is assigned rather than OR-ed, so any other bits set
                // earlier are dropped.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both bindings rebind on the next pass.
        baseSteerWheel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock; the child is checked afterwards, outside it, so
        // this lock is not held during the child's own check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseSteerWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, because this binding declares no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so it observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        baseSteerWheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is baseSteerWheel; any other id returns false, which means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseSteerWheel((com.lanbera.cutedogbot.databinding.BaseSteerWheelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0, sets dirty bit 0x1 and returns true so a rebind is scheduled; other field
     * ids are ignored.
     */
    private boolean onChangeBaseSteerWheel(com.lanbera.cutedogbot.databinding.BaseSteerWheelBinding BaseSteerWheel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the child executes, so a change that arrives while the
        // child is binding sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseSteerWheel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseSteerWheel
        flag 1 (0x2L): null
    flag mapping end*/
}
