/*
 * Concrete binding for activity_gptgame_create, with no binding variables and no observable
 * fields. A static table maps each view id to a slot in an array, and mapBindings walks the
 * inflated tree into that array. The private constructor then casts each slot and passes it to the
 * parent constructor in the parent's parameter order. The long mDirtyFlags, read and written while
 * synchronized on this, records whether a binding pass is pending. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityGptgameCreateBindingImpl extends ActivityGptgameCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so the
        // ids here use 1 to 30. Each value must equal the index the private constructor casts for
        // that view; for example R.id.cd_classfity at 20 becomes cdClassfity.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.vw_gtp_create_describe_bg, 2);
        sViewsWithIds.put(R.id.vw_gtp_create_bg, 3);
        sViewsWithIds.put(R.id.et_gtp_create_content, 4);
        sViewsWithIds.put(R.id.gtp_create_formwork, 5);
        sViewsWithIds.put(R.id.et_gtp_create_title, 6);
        sViewsWithIds.put(R.id.et_gtp_create_describe, 7);
        sViewsWithIds.put(R.id.et_gtp_create_classify_view, 8);
        sViewsWithIds.put(R.id.et_gtp_create_classify, 9);
        sViewsWithIds.put(R.id.et_gtp_create_classify_icon, 10);
        sViewsWithIds.put(R.id.iv_classify_icon, 11);
        sViewsWithIds.put(R.id.et_gtp_create_classify_tips, 12);
        sViewsWithIds.put(R.id.gtp_create_add_image_or_video_layout, 13);
        sViewsWithIds.put(R.id.gtp_create_add_icon, 14);
        sViewsWithIds.put(R.id.gtp_create_add_text, 15);
        sViewsWithIds.put(R.id.gtp_create_cover, 16);
        sViewsWithIds.put(R.id.vw_replace_image, 17);
        sViewsWithIds.put(R.id.tv_replace_image, 18);
        sViewsWithIds.put(R.id.gtp_create_add_image_or_video_group, 19);
        sViewsWithIds.put(R.id.cd_classfity, 20);
        sViewsWithIds.put(R.id.rv_classfity, 21);
        sViewsWithIds.put(R.id.ll_play, 22);
        sViewsWithIds.put(R.id.gtp_create_play, 23);
        sViewsWithIds.put(R.id.gtp_create_post, 24);
        sViewsWithIds.put(R.id.gtp_create_save, 25);
        sViewsWithIds.put(R.id.guide_bg, 26);
        sViewsWithIds.put(R.id.guide_tips, 27);
        sViewsWithIds.put(R.id.guide_close, 28);
        sViewsWithIds.put(R.id.guide_hand, 29);
        sViewsWithIds.put(R.id.gp_guide_group, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGptgameCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: the root at slot 0 plus the 30 mapped views. A view added to the
        // table needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityGptgameCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[17]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which is kept privately since no public
        // field exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags before this body runs.
        // This call narrows it to 0x1 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to track beyond the whole
                // binding being stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs, since only executeBindings
            // sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and reports success without storing anything, as the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push into views, so clearing the flags is the whole pass;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
