/*
 * Scans the community item layout once, casts its nineteen named views into the abstract binding's
 * fields, and keeps the CardView root in a private field of its own. The private constructor then
 * stores the binding on the root and schedules a first rebind. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under this object's lock. Because nothing is bound or
 * observed, executeBindings only resets that flag to zero.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class PersonalCenterCommunityItemBindingImpl extends PersonalCenterCommunityItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 19 in table order; slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.vv_bg, 2);
        sViewsWithIds.put(R.id.community_item_image, 3);
        sViewsWithIds.put(R.id.community_item_avatar, 4);
        sViewsWithIds.put(R.id.medal_peidai, 5);
        sViewsWithIds.put(R.id.community_item_userName, 6);
        sViewsWithIds.put(R.id.community_item_content, 7);
        sViewsWithIds.put(R.id.community_item_next, 8);
        sViewsWithIds.put(R.id.icon_graphical, 9);
        sViewsWithIds.put(R.id.user_group, 10);
        sViewsWithIds.put(R.id.community_item_more_center, 11);
        sViewsWithIds.put(R.id.item_play, 12);
        sViewsWithIds.put(R.id.item_comment, 13);
        sViewsWithIds.put(R.id.item_like, 14);
        sViewsWithIds.put(R.id.group_delete, 15);
        sViewsWithIds.put(R.id.black_bg_vv, 16);
        sViewsWithIds.put(R.id.vv_delete, 17);
        sViewsWithIds.put(R.id.delete_iv, 18);
        sViewsWithIds.put(R.id.delete_tv, 19);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    public PersonalCenterCommunityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is the root plus the nineteen ids, and it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PersonalCenterCommunityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's alphabetical order, not slot order. black_bg_vv in slot 16
        // is passed first, community_item_avatar in slot 4 second, and vv_delete in slot 17 last,
        // while the root in slot 0 is not passed at all.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.lanbera.cutedogbot.widget.click.PressedTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // The root is not a parent field, so it is cast here from slot 0 into rootCardView; the
        // cast expects the layout's root to be a CardView.
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        // The root's tag is cleared just above, and setRootTag then puts this binding on that same
        // view.
        setRootTag(root);
        // Leaves the binding pending so that the scheduled executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value reads as pending.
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
        // Variables are not stored; the method reports true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
