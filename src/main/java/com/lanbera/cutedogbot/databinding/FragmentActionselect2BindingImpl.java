/*
 * Builds the concrete binding for fragment_actionselect2. It walks the inflated tree once,
 * collects the root and fourteen id-tagged views into an array by slot, and hands them, cast to
 * their types, to the parent constructor. No variables or observed fields exist here, so the
 * rebind cycle only sets and clears a dirty flag and writes nothing to the views.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class FragmentActionselect2BindingImpl extends FragmentActionselect2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slot 0 is left for the root, so numbering starts at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bg, 1);
        sViewsWithIds.put(R.id.action_card_view, 2);
        sViewsWithIds.put(R.id.action_select_list, 3);
        sViewsWithIds.put(R.id.action_video_view, 4);
        sViewsWithIds.put(R.id.iv_enlarge, 5);
        sViewsWithIds.put(R.id.iv_severe, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.tv_action_confirm, 8);
        sViewsWithIds.put(R.id.tv_action_empty, 9);
        sViewsWithIds.put(R.id.tv_action_tips, 10);
        sViewsWithIds.put(R.id.tv_severe, 11);
        sViewsWithIds.put(R.id.video_group, 12);
        sViewsWithIds.put(R.id.videoview_close, 13);
        sViewsWithIds.put(R.id.vw_severe_bg, 14);
    }

    public FragmentActionselect2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 is the root plus the 14 mapped ids. The walk runs inside the
        // this(...) argument because nothing may execute before constructor delegation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentActionselect2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. For example, R.id.action_bg maps to 1, so
        // bindings[1] becomes actionBg, while the root in bindings[0] becomes clParent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.lanbera.cutedogbot.widget.indicator.MagicIndicator) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the binding tag the root carried so that mapBindings could find it.
        this.clParent.setTag(null);
        // Records this binding on the root, so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag this class sets. It is set under the lock before requestRebind
        // schedules a pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id and value is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is written during a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
