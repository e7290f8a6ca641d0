/*
 * Creates the concrete activity_updatepwd binding. mapBindings walks the inflated tree into a
 * ten-slot array using the id table below. The private constructor then casts each slot into the
 * parent's typed fields, tags the root and requests a first rebind. The only state is a dirty flag
 * guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityUpdatepwdBindingImpl extends ActivityUpdatepwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table uses slots 1 to 9 and slot 0 holds the root, which gives the ten slots passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_head, 1);
        sViewsWithIds.put(R.id.updatepwd_bg, 2);
        sViewsWithIds.put(R.id.update_phone_tv, 3);
        sViewsWithIds.put(R.id.forgetpwd_pwd_et, 4);
        sViewsWithIds.put(R.id.register_reginx_tv, 5);
        sViewsWithIds.put(R.id.update_code_et, 6);
        sViewsWithIds.put(R.id.register_reginx_tv1, 7);
        sViewsWithIds.put(R.id.forgetpwd_btn, 8);
        sViewsWithIds.put(R.id.gp_ui, 9);
    }

    public ActivityUpdatepwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatepwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes clBg, so no separate root field is kept. The other slots
        // follow the parent's order: for example, forgetpwdBtn comes second and takes bindings[8].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.lanbera.cutedogbot.widget.text.PasswordEditTextLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // clBg is the root view; its tag is cleared before setRootTag records this binding on it.
        this.clBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every variable id is reported as set, and nothing is stored.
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
}
