/*
 * Builds the register screen binding. mapBindings collects fifteen views into an array, fourteen
 * of them go to the base fields, and the root ConstraintLayout is kept privately. After tagging
 * the root, the constructor calls invalidateAll, which sets mDirtyFlags and requests a rebind. No
 * variable or observable field is bound, so executeBindings only resets the flags and setVariable
 * stores nothing.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class RegisterActivityBindingImpl extends RegisterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each child id maps to a fixed slot, and the slot numbers decide which array entry each
        // constructor argument reads. For example, R.id.iv_bg is slot 2 and feeds the first base
        // parameter, ivBg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_head, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.login_vw, 3);
        sViewsWithIds.put(R.id.register_area_et, 4);
        sViewsWithIds.put(R.id.register_area_icon, 5);
        sViewsWithIds.put(R.id.vw_register_area, 6);
        sViewsWithIds.put(R.id.register_area_hint, 7);
        sViewsWithIds.put(R.id.register_phone_et, 8);
        sViewsWithIds.put(R.id.register_pwd_et, 9);
        sViewsWithIds.put(R.id.register_reginx_tv, 10);
        sViewsWithIds.put(R.id.register_code_et, 11);
        sViewsWithIds.put(R.id.verification_code_btn, 12);
        sViewsWithIds.put(R.id.register_btn, 13);
        sViewsWithIds.put(R.id.register_agreement_tv, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 15 is slot 0 for the root plus the fourteen mapped slots, 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[14]
            , (com.lanbera.cutedogbot.widget.text.CommonEditTextLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout) bindings[11]
            , (com.lanbera.cutedogbot.widget.text.CommonEditTextLayout) bindings[8]
            , (com.lanbera.cutedogbot.widget.text.PasswordEditTextLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is absent from sViewsWithIds and holds the root, which is kept only here because
        // the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is tracked only by mDirtyFlags, which starts as all ones and is cleared
            // by executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
