/*
 * Binds a 37-slot view tree that includes one nested layout, and keeps the nested binding in step
 * with this one. The constructor maps views by id, receives the nested steering-wheel binding in
 * slot 1, registers it as contained and requests a first rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then on the nested one. onFieldChange marks this binding dirty when the nested binding reports a
 * change, and every method accesses mDirtyFlags under synchronized(this).
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class ActivityControlIntranetBindingImpl extends ActivityControlIntranetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 37 to match the mapping count. setIncludes(0, ...) declares that the root (slot 0)
        // holds one include named base_steer_wheel2, whose binding lands in slot 1 and is inflated
        // from R.layout.base_steer_wheel2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0
            , new String[] {"base_steer_wheel2"}
            , new int[] {1}
            , new int[] {R.layout.base_steer_wheel2});
        // Id slots start at 2 because slot 0 is the root and slot 1 is taken by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.localView, 3);
        sViewsWithIds.put(R.id.remoteView, 4);
        sViewsWithIds.put(R.id.record_camera_view, 5);
        sViewsWithIds.put(R.id.photo_frame_location, 6);
        sViewsWithIds.put(R.id.record_time_bg, 7);
        sViewsWithIds.put(R.id.record_time, 8);
        sViewsWithIds.put(R.id.record_time_unit, 9);
        sViewsWithIds.put(R.id.record_ciclerbtn, 10);
        sViewsWithIds.put(R.id.webRtc_Record, 11);
        sViewsWithIds.put(R.id.record_delete_clip, 12);
        sViewsWithIds.put(R.id.record_time_group, 13);
        sViewsWithIds.put(R.id.reation_pro, 14);
        sViewsWithIds.put(R.id.switch_camera, 15);
        sViewsWithIds.put(R.id.record_save_btn, 16);
        sViewsWithIds.put(R.id.ll_switch_bg, 17);
        sViewsWithIds.put(R.id.iv_select_voice2, 18);
        sViewsWithIds.put(R.id.switch_lines, 19);
        sViewsWithIds.put(R.id.iv_select_camera2, 20);
        sViewsWithIds.put(R.id.switch_line, 21);
        sViewsWithIds.put(R.id.iv_select_pro2, 22);
        sViewsWithIds.put(R.id.switch_view_1, 23);
        sViewsWithIds.put(R.id.ll_select_camera_bg, 24);
        sViewsWithIds.put(R.id.ll_select_camera, 25);
        sViewsWithIds.put(R.id.tv_open_photo_camera, 26);
        sViewsWithIds.put(R.id.select_line, 27);
        sViewsWithIds.put(R.id.tv_open_robot_camera, 28);
        sViewsWithIds.put(R.id.control_save_bg, 29);
        sViewsWithIds.put(R.id.cl_control_save, 30);
        sViewsWithIds.put(R.id.progressBar2, 31);
        sViewsWithIds.put(R.id.loading_message, 32);
        sViewsWithIds.put(R.id.group_control_save, 33);
        sViewsWithIds.put(R.id.vw_delete_action, 34);
        sViewsWithIds.put(R.id.tv_delete_action, 35);
        sViewsWithIds.put(R.id.iv_delete_action, 36);
    }

    public ActivityControlIntranetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 37 slots are the root, the include, and 35 id-mapped views in slots 2 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityControlIntranetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the nested binding is observed as field 0, which
        // onFieldChange handles. Casts follow slot numbers; bindings[30] becomes clControlSave,
        // and bindings[0], the root, becomes photoParent.
        super(bindingComponent, root, 1
            , (com.lanbera.cutedogbot.databinding.BaseSteerWheel2Binding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (org.webrtc.SurfaceViewRenderer) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (com.lanbera.photorecord.widget.camera.ui.CameraView) bindings[5]
            , (com.lanbera.cutedogbot.widget.photo.ShutterButton) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (org.webrtc.SurfaceViewRenderer) bindings[4]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (com.lanbera.cutedogbot.widget.photo.CameraShutterButton) bindings[11]
            );
        // Registers the nested binding under this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.baseSteerWheel);
        // The root's tag is cleared, and setRootTag then records this binding on root.
        this.photoParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is separate from the 0x1 change bit. The assignment drops
                // any pending 0x1, but the value stays nonzero, so a rebind remains pending. The
                // nested binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        baseSteerWheel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; when they are clear, the answer depends on the nested
        // binding alone.
        if (baseSteerWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the nested binding under the same lifecycle owner as this one.
        baseSteerWheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is not stored; every id and value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the nested binding, is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseSteerWheel((com.lanbera.cutedogbot.databinding.BaseSteerWheel2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseSteerWheel(BaseSteerWheel2Binding BaseSteerWheel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, and other ids from the nested binding
            // are ignored. For example, flags of 0 become 0x1, and hasPendingBindings then returns
            // true.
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
        synchronized(this) {
            // Flags are cleared before the nested binding runs. No view of this layout is updated
            // here; only the nested binding's pending work executes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseSteerWheel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseSteerWheel
    */
}
