/*
 * Concrete binding for the personal info edit layout. A static table gives each view id a slot
 * index, mapBindings fills an 18-slot array from the root, and the private constructor casts those
 * slots into the parent's fields. The layout has no variables and no observed fields, so the dirty
 * flags are its only state. The constructor sets a flag, requestRebind schedules executeBindings,
 * and that call only clears the flag again. mDirtyFlags is read and written inside
 * synchronized(this) in every method that touches it.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * 个人信息编辑
 */
public class ActivityPersonalInfoEditBindingImpl extends ActivityPersonalInfoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are expanded, so include_title is bound only as a plain View at slot
        // 1.
        sIncludes = null;
        // Slot 0 is absent from the table because it holds the root ConstraintLayout, so ids 1 to
        // 17 plus the root give 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.vv_bg, 2);
        sViewsWithIds.put(R.id.personal_info_edit_avatar_riv, 3);
        sViewsWithIds.put(R.id.personal_info_edit_avatar_tv, 4);
        sViewsWithIds.put(R.id.personal_info_stick_name_tv, 5);
        sViewsWithIds.put(R.id.personal_info_name_et, 6);
        sViewsWithIds.put(R.id.personal_info_birthday_tv, 7);
        sViewsWithIds.put(R.id.personal_info_birthday_et, 8);
        sViewsWithIds.put(R.id.personal_info_sex_tv, 9);
        sViewsWithIds.put(R.id.personal_info_sex_boy_iv, 10);
        sViewsWithIds.put(R.id.tv_my_boy, 11);
        sViewsWithIds.put(R.id.personal_info_sex_girl_iv, 12);
        sViewsWithIds.put(R.id.tv_my_girl, 13);
        sViewsWithIds.put(R.id.personal_info_sex_secrecy_iv, 14);
        sViewsWithIds.put(R.id.tv_my_secrecy, 15);
        sViewsWithIds.put(R.id.personal_info_tips, 16);
        sViewsWithIds.put(R.id.personal_info_save_tv, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonalInfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 matches the table: the root in slot 0 and the 17 mapped ids in slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example,
        // personalInfoBirthdayEt takes bindings[8] and personalInfoBirthdayTv takes bindings[7].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which was only needed while mapping views; setRootTag then
        // stores this binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so all fields are assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "everything changed", because the layout has no
                // variables that would need separate bits.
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
        // The layout declares no variables, so nothing is stored and the method returns true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported from this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
