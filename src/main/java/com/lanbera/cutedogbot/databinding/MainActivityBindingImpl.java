/*
 * Concrete binding for main_activity that finds its views once and tracks a single dirty flag. The
 * public constructor has mapBindings walk the view tree into a 40-slot array, and sViewsWithIds
 * decides which slot each resource id fills. The private constructor casts each slot to its view
 * type and forwards the views to MainActivityBinding. executeBindings reads no variables and no
 * observables, so a rebind only resets the flag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    /**
     * Null, so mapBindings gets no table of included layouts and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is left for the root,
     * so the ids take slots 1 to 39.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.iv_bg is stored in slot 1, and the private constructor then passes
        // bindings[1] on as ivBg.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.center_guideline, 2);
        sViewsWithIds.put(R.id.vw_right_bg, 3);
        sViewsWithIds.put(R.id.home_right_interaction, 4);
        sViewsWithIds.put(R.id.home_right_game, 5);
        sViewsWithIds.put(R.id.home_right_assistant, 6);
        sViewsWithIds.put(R.id.home_right_view_bg2, 7);
        sViewsWithIds.put(R.id.rv_play, 8);
        sViewsWithIds.put(R.id.game_list_layout, 9);
        sViewsWithIds.put(R.id.main_game_recyclerview, 10);
        sViewsWithIds.put(R.id.main_game_back, 11);
        sViewsWithIds.put(R.id.main_game_top_title_bg, 12);
        sViewsWithIds.put(R.id.main_game_top_title, 13);
        sViewsWithIds.put(R.id.stopServer, 14);
        sViewsWithIds.put(R.id.home_community, 15);
        sViewsWithIds.put(R.id.usermedal_bg, 16);
        sViewsWithIds.put(R.id.medal_count, 17);
        sViewsWithIds.put(R.id.username_bg, 18);
        sViewsWithIds.put(R.id.title_name, 19);
        sViewsWithIds.put(R.id.user_header_bg, 20);
        sViewsWithIds.put(R.id.user_header, 21);
        sViewsWithIds.put(R.id.home_pag_layout, 22);
        sViewsWithIds.put(R.id.ll_connect_os, 23);
        sViewsWithIds.put(R.id.iv_robot_os, 24);
        sViewsWithIds.put(R.id.debug, 25);
        sViewsWithIds.put(R.id.resetData, 26);
        sViewsWithIds.put(R.id.top_guide_line, 27);
        sViewsWithIds.put(R.id.bottom_guide_line, 28);
        sViewsWithIds.put(R.id.ll_voltage, 29);
        sViewsWithIds.put(R.id.ll_connect_status3, 30);
        sViewsWithIds.put(R.id.iv_connect_status, 31);
        sViewsWithIds.put(R.id.tv_connect_status, 32);
        sViewsWithIds.put(R.id.tv_connect_setting, 33);
        sViewsWithIds.put(R.id.ll_connect_status4, 34);
        sViewsWithIds.put(R.id.iv_group, 35);
        sViewsWithIds.put(R.id.tv_voltage, 36);
        sViewsWithIds.put(R.id.line, 37);
        sViewsWithIds.put(R.id.iv_voltage, 38);
        sViewsWithIds.put(R.id.framLayout, 39);
    }

    /**
     * 40 is the 39 mapped ids plus the root in slot 0. It must stay at least one more than the
     * largest slot in sViewsWithIds, or that slot would not fit in the array.
     */
    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each argument from the slot its id was given in sViewsWithIds, ordered to match the
     * superclass parameters. Trace: R.id.bottom_guide_line maps to 28, so bindings[28] becomes
     * bottomGuideLine, the first view argument. A view whose real class differs from its cast
     * throws ClassCastException here.
     */
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[25]
            , (android.widget.FrameLayout) bindings[39]
            , (com.lanbera.cutedogbot.widget.rclayout.RoundConstraintLayout) bindings[9]
            , (com.lanbera.cutedogbot.widget.StrokeTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.lanbera.cutedogbot.widget.rclayout.RoundConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (android.view.View) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[3]
            );
        // Clears the tag that marked the root while the views were being mapped.
        this.constraintLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding on that view can
        // return it later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones start value; hasPendingBindings counts
                // any non-zero value as pending.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; requestRebind schedules executeBindings instead of running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag, for example right
            // after invalidateAll sets it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any id, because executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asks for a rebind, because the local field count is 0 and so no observable objects are
     * registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
