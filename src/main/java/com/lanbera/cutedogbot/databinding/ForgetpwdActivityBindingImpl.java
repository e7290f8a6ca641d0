/*
 * Fills ForgetpwdActivityBinding with the nine id-tagged views of its layout plus the root
 * ConstraintLayout. The public constructor has mapBindings gather the views into a ten-slot array.
 * The private constructor casts each slot, including three custom edit-text layouts, into the
 * parent's fields. Construction ends with invalidateAll. After that, requestRebind runs
 * executeBindings, which clears the dirty flag that hasPendingBindings reads.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ForgetpwdActivityBindingImpl extends ForgetpwdActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots follow the parent's parameter order. For example, register_pwd_et at slot 7 is
        // cast to PasswordEditTextLayout2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.login_head, 2);
        sViewsWithIds.put(R.id.login_vw, 3);
        sViewsWithIds.put(R.id.register_btn, 4);
        sViewsWithIds.put(R.id.register_code_et, 5);
        sViewsWithIds.put(R.id.register_phone_et, 6);
        sViewsWithIds.put(R.id.register_pwd_et, 7);
        sViewsWithIds.put(R.id.register_reginx_tv, 8);
        sViewsWithIds.put(R.id.verification_code_btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ForgetpwdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 is nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ForgetpwdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are cast only to View, so any view type is accepted there. Slots 5 to 7
        // must be the matching edit-text layout classes, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout2) bindings[5]
            , (com.lanbera.cutedogbot.widget.text.CommonEditTextLayout2) bindings[6]
            , (com.lanbera.cutedogbot.widget.text.PasswordEditTextLayout2) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag, then stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, in place of the all-ones start value, so that
                // hasPendingBindings reports true.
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
