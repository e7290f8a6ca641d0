/*
 * Concrete binding for activity_help_support: one pass of mapBindings over the view tree fills a
 * 16-slot array, and the constructor casts the slots into the parent's typed fields. Slot 0 is the
 * root ConstraintLayout and slots 1 to 15 come from sViewsWithIds. There are no variables,
 * observable fields or included layouts, so a rebind only resets the dirty mask.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHelpSupportBindingImpl extends ActivityHelpSupportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include table, mapBindings creates no child bindings.
        sIncludes = null;
        // Maps each id to its slot; title takes slot 1 and tv_telephone the last slot, 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.title, 1);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_bg, 2);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.iv_img_videos, 3);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_teachvideo, 4);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.vw_left, 5);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.vw_bg, 6);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_title, 7);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.rv_program_list, 8);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_look_all_prograrm, 9);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.yijianfeed, 10);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.gp_ui, 11);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.net_disconnectview, 12);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.netdisconnect_image, 13);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.netdisconnect_text, 14);
        sViewsWithIds.put(com.lanbera.cutedogbot.R.id.tv_telephone, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as all bits set so work shows as pending from creation; after that it only holds 0x1
     * or 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityHelpSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityHelpSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots: gpUi is slot 11, ivBg is slot 2
        // and title is slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no child binding to ask, so only the mask counts.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields here, so the value is discarded and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views need setting; clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so false is returned and no rebind is requested.
        return false;
    }
}
