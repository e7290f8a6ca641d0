/*
 * Wires a screen's views into the fields of ActivityDanceNewhomeBinding: two VideoView players, a
 * RecyclerView, a MaterialCheckBox, grouped image and text items and a dialog area. Construction
 * calls mapBindings once with a count of 39. The private constructor then casts slots 1 through 38
 * into the base constructor in slot order and keeps slot 0, the root ConstraintLayout, for itself.
 * After that the binding marks itself dirty and asks for a rebind. It has no variables and
 * observes no fields, so the rebind only clears the dirty word.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityDanceNewhomeBindingImpl extends ActivityDanceNewhomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each of the 38 ids here claims one slot. The numbers must stay unique and run from 1
        // without gaps, because slot 0 is the root and the base constructor reads the slots by
        // position.
        sViewsWithIds.put(R.id.cd_bg, 1);
        sViewsWithIds.put(R.id.cd_video, 2);
        sViewsWithIds.put(R.id.cl_dialog, 3);
        sViewsWithIds.put(R.id.dance_bg, 4);
        sViewsWithIds.put(R.id.dance_video_view, 5);
        sViewsWithIds.put(R.id.gp_select_music, 6);
        sViewsWithIds.put(R.id.group_dialog, 7);
        sViewsWithIds.put(R.id.img_cancel, 8);
        sViewsWithIds.put(R.id.iv_act, 9);
        sViewsWithIds.put(R.id.iv_clsoe, 10);
        sViewsWithIds.put(R.id.iv_dance, 11);
        sViewsWithIds.put(R.id.iv_dance_act, 12);
        sViewsWithIds.put(R.id.iv_dance_dance, 13);
        sViewsWithIds.put(R.id.iv_dance_library, 14);
        sViewsWithIds.put(R.id.iv_dance_sing, 15);
        sViewsWithIds.put(R.id.iv_dance_tips, 16);
        sViewsWithIds.put(R.id.iv_library, 17);
        sViewsWithIds.put(R.id.iv_sing, 18);
        sViewsWithIds.put(R.id.ll_act, 19);
        sViewsWithIds.put(R.id.ll_dance, 20);
        sViewsWithIds.put(R.id.ll_library, 21);
        sViewsWithIds.put(R.id.ll_sing, 22);
        sViewsWithIds.put(R.id.music_video_view, 23);
        sViewsWithIds.put(R.id.my_recyclerview, 24);
        sViewsWithIds.put(R.id.os_checkbox, 25);
        sViewsWithIds.put(R.id.rename_btn, 26);
        sViewsWithIds.put(R.id.title_bar, 27);
        sViewsWithIds.put(R.id.tv_dance_act, 28);
        sViewsWithIds.put(R.id.tv_dance_content, 29);
        sViewsWithIds.put(R.id.tv_dance_dance, 30);
        sViewsWithIds.put(R.id.tv_dance_library, 31);
        sViewsWithIds.put(R.id.tv_dance_sing, 32);
        sViewsWithIds.put(R.id.tv_dance_tips, 33);
        sViewsWithIds.put(R.id.tv_dance_tips1, 34);
        sViewsWithIds.put(R.id.tv_dance_tips_dialog, 35);
        sViewsWithIds.put(R.id.tv_dance_title, 36);
        sViewsWithIds.put(R.id.vw_select_music, 37);
        sViewsWithIds.put(R.id.vw_tips_dialog, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDanceNewhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the 38 id slots plus the root; mapBindings returns an Object[39] in which slot k
        // holds the view whose id was paired with k above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityDanceNewhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow slot order, so the nth view argument after the 0 comes from
        // bindings[n]. For example, R.id.tv_dance_title was put at 36, so its TextView arrives
        // from bindings[36] as the third-to-last argument. Slots 5 and 23, R.id.dance_video_view
        // and R.id.music_video_view, must both be the player library's VideoView, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            );
        // Slot 0 is the root passed to mapBindings; it is kept here rather than handed to the base
        // class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag below stores this binding on the
        // root so the binding can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; the value just has to be nonzero for hasPendingBindings to
                // report work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // caller on another thread sees a settled value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This binding has no variables, so any id is reported as set and the value is not
            // kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions there is nothing to push into views, so clearing the flag
            // is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
