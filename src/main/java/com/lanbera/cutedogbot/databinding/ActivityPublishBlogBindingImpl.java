/*
 * Connects the activity_publish_blog view tree to the fields declared by
 * ActivityPublishBlogBinding and tracks whether a rebind is pending. The static block maps 43 view
 * ids to slots 1 through 43. The public constructor has mapBindings fill a 44-slot array from the
 * root using that map, and the private constructor casts each slot to its field type and passes it
 * to the base class. setVariable stores nothing, onFieldChange reports no change and
 * executeBindings only clears the dirty flag, so the flag just records whether invalidateAll has
 * run since the last executeBindings.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityPublishBlogBindingImpl extends ActivityPublishBlogBinding {

    /**
     * Null because mapBindings is told there are no included layouts whose nested bindings it
     * would need to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array that mapBindings returns; no
        // id maps to 0. For example, R.id.iv_add maps to 19, and bindings[19] becomes ivAdd, the
        // first view argument passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.publish_add_image_or_video_layout, 2);
        sViewsWithIds.put(R.id.publish_add_image_or_video_layout2, 3);
        sViewsWithIds.put(R.id.publish_add_icon, 4);
        sViewsWithIds.put(R.id.publish_add_text, 5);
        sViewsWithIds.put(R.id.publish_recyclerview, 6);
        sViewsWithIds.put(R.id.publish_video_cover_layout, 7);
        sViewsWithIds.put(R.id.publish_video_cover, 8);
        sViewsWithIds.put(R.id.publish_video_cover_delete, 9);
        sViewsWithIds.put(R.id.publish_video_play, 10);
        sViewsWithIds.put(R.id.publish_show_switch_cove_dialogr_hit, 11);
        sViewsWithIds.put(R.id.publish_edit_bg, 12);
        sViewsWithIds.put(R.id.publish_edit, 13);
        sViewsWithIds.put(R.id.publish_edit_lenght, 14);
        sViewsWithIds.put(R.id.publish_add_tag_hit, 15);
        sViewsWithIds.put(R.id.publish_flowLayout, 16);
        sViewsWithIds.put(R.id.publish_add_tag, 17);
        sViewsWithIds.put(R.id.publish_add_configuration_layout, 18);
        sViewsWithIds.put(R.id.iv_add, 19);
        sViewsWithIds.put(R.id.publish_configuration_name, 20);
        sViewsWithIds.put(R.id.iv_delete, 21);
        sViewsWithIds.put(R.id.publish_configuration_delete, 22);
        sViewsWithIds.put(R.id.publish_post, 23);
        sViewsWithIds.put(R.id.publish_tips, 24);
        sViewsWithIds.put(R.id.publish_switch_video_cover_dialog, 25);
        sViewsWithIds.put(R.id.publish_switch_cover_bg_dialog, 26);
        sViewsWithIds.put(R.id.publish_switch_cover_bg_dialog2, 27);
        sViewsWithIds.put(R.id.publish_switch_cover_title, 28);
        sViewsWithIds.put(R.id.publish_switch_cover_sub_title, 29);
        sViewsWithIds.put(R.id.publish_switch_first_frame_layout_dialog, 30);
        sViewsWithIds.put(R.id.publish_switch_first_frame_dialog, 31);
        sViewsWithIds.put(R.id.publish_switch_first_frame_hit_dialog, 32);
        sViewsWithIds.put(R.id.publish_switch_cover_layout_dialog_group, 33);
        sViewsWithIds.put(R.id.publish_switch_cover_layout_dialog, 34);
        sViewsWithIds.put(R.id.publish_switch_cover_dialog, 35);
        sViewsWithIds.put(R.id.publish_reload_covedialog, 36);
        sViewsWithIds.put(R.id.publish_add_video_cover_group, 37);
        sViewsWithIds.put(R.id.publish_switch_add_cover_layout_dialog, 38);
        sViewsWithIds.put(R.id.publish_switch_add_cover_icon_dialog, 39);
        sViewsWithIds.put(R.id.publish_switch_add_cover_hit_dialog, 40);
        sViewsWithIds.put(R.id.publish_switch_cover_ok_dialog, 41);
        sViewsWithIds.put(R.id.progress_layout, 42);
        sViewsWithIds.put(R.id.pb_progress, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPublishBlogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots are slot 0 plus the 43 ids above, whose highest index is 43. A new id needs a
        // new slot here, a larger count and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes that the view found for that id in the layout has the stated class; a
     * mismatch fails with ClassCastException while the binding is being built.
     */
    private ActivityPublishBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable local fields to listen to, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.lanbera.cutedogbot.widget.ProgressView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.lanbera.cutedogbot.widget.FlowLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[35]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[1]
            );
        // Slot 0, which no id in sViewsWithIds maps to, is read as the root ConstraintLayout;
        // setTag(null) then clears whatever tag that view carried.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on the same view can
        // return it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that value
        // with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag value this class sets, and any non-zero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Scheduling is left to ViewDataBinding, which later calls executeBindings to reset the
        // flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write, so a
        // caller on another thread sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is stored, so callers get true whatever id they
        // pass.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a local field count of 0, so there is no observed field whose
        // change could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind step, because no values are pushed into the views;
        // after it, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
