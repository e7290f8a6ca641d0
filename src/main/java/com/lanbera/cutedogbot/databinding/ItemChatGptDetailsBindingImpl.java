/*
 * Resolves the root and seventeen id-bearing views of item_chat_gpt_details and passes the
 * seventeen to ItemChatGptDetailsBinding. The root is kept in a private field because the base
 * class has none for it. mapBindings fills an eighteen-slot array from the id table, and the
 * private constructor casts each slot in field order, which differs from slot order. The only
 * other state is the dirty flag. invalidateAll sets it and schedules a rebind, executeBindings
 * zeroes it, and hasPendingBindings tests it, each under the instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public class ItemChatGptDetailsBindingImpl extends ItemChatGptDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_gtp_left_bg, 1);
        sViewsWithIds.put(R.id.tv_details_type, 2);
        sViewsWithIds.put(R.id.tv_details_title, 3);
        sViewsWithIds.put(R.id.tv_details_describe, 4);
        // For example, gtp_details_cover maps to 5, so bindings[5] is the first constructor
        // argument, gtpDetailsCover, even though it is the fifth id listed here.
        sViewsWithIds.put(R.id.gtp_details_cover, 5);
        sViewsWithIds.put(R.id.vw_gtp_right_bg, 6);
        sViewsWithIds.put(R.id.vw_gtp_right_bg_content, 7);
        sViewsWithIds.put(R.id.tv_details_tag, 8);
        sViewsWithIds.put(R.id.tv_details_content, 9);
        sViewsWithIds.put(R.id.ll_details_like, 10);
        sViewsWithIds.put(R.id.iv_like, 11);
        sViewsWithIds.put(R.id.tv_details_like, 12);
        sViewsWithIds.put(R.id.ll_details_commit, 13);
        sViewsWithIds.put(R.id.tv_details_commit, 14);
        sViewsWithIds.put(R.id.ll_play, 15);
        sViewsWithIds.put(R.id.gtp_details_play, 16);
        // Slots run from 1 to 17 with none skipped, so slot 0 is left for the layout root.
        sViewsWithIds.put(R.id.gtp_details_play_number, 17);
    }

    /**
     * The root ConstraintLayout lives only here, because the base binding exposes no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets all flag bits, so hasPendingBindings is true before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemChatGptDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 is the root slot plus the seventeen mapped ids. A smaller size
        // would make the write to slot 17 throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemChatGptDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Slot 0 is always the root that mapBindings records, and it is cast here rather than
        // passed to super.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried, so the view tag is free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate after setting any views with non-null values to their final immutable values,
        // so we can reset Java-only values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single bit 0x1, which still counts as pending until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only once executeBindings has zeroed the flags and no invalidateAll has
        // followed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and keeps nothing, returning true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false; zero local fields are registered, so no field change reaches this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind, because no view depends on bound data.
            mDirtyFlags = 0;
        }
    }

}
