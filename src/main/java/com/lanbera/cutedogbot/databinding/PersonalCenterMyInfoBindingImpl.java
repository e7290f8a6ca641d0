package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

/**
 * Declares no variables and observes no fields, so executing bindings only clears the dirty flag.
 */
public class PersonalCenterMyInfoBindingImpl extends PersonalCenterMyInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_zhanwei, 1);
        sViewsWithIds.put(R.id.user_info_card_layout, 2);
        sViewsWithIds.put(R.id.user_info_bg, 3);
        sViewsWithIds.put(R.id.avatar_image, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.user_info_edit, 6);
        sViewsWithIds.put(R.id.user_info_like_count, 7);
        sViewsWithIds.put(R.id.user_info_comment, 8);
        sViewsWithIds.put(R.id.user_info_share_count, 9);
        sViewsWithIds.put(R.id.loona_info, 10);
        sViewsWithIds.put(R.id.roundLayout, 11);
        sViewsWithIds.put(R.id.my_post, 12);
        sViewsWithIds.put(R.id.my_like, 13);
        sViewsWithIds.put(R.id.message, 14);
        sViewsWithIds.put(R.id.title_message_count, 15);
        sViewsWithIds.put(R.id.bottom_zhanwei, 16);
    }

    public PersonalCenterMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, because the root takes slot 0 and the 16 ids take slots 1 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PersonalCenterMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds. For example, avatar_image maps to slot 4, so
        // bindings[4] becomes avatarImage.
        super(bindingComponent, root, 0
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[4]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.lanbera.cutedogbot.widget.rclayout.RoundConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root fills slot 0 and becomes userInfoRoot. Its plain tag is cleared before the
        // binding registers itself on the root.
        this.userInfoRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, which makes hasPendingBindings true until the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag happen under this lock so that a rebind request and its
        // execution do not race.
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
        boolean variableSet = true;
            // No variables exist, so every id is accepted and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, this only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
