/*
 * Connects the search service result layout to its binding. mapBindings fills a ten-slot array
 * with the root ConstraintLayout, eight views found by id, and the included title bar binding, and
 * the private constructor casts each slot into a superclass field. The title bar is a contained
 * binding observed as local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it, so both bindings rebuild together. mDirtyFlags holds 0x1
 * when the title bar reports a change and 0x2 after a full invalidation.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.BR;
import com.lanbera.cutedogbot.R;

public class ActivitySearchServiceResultBindingImpl extends ActivitySearchServiceResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 equals the array size: root at 0, ids at 1 to 5 and 7 to 9, and the include at 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The titlebar_search_services include found under the root (index 0) becomes a binding of
        // R.layout.titlebar_search_services in slot 6. That is why R.id entries skip 6.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_search_services"},
            new int[] {6},
            new int[] {R.layout.titlebar_search_services});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gp_tip, 1);
        sViewsWithIds.put(R.id.lv_search_txt, 2);
        sViewsWithIds.put(R.id.lv_search_video, 3);
        sViewsWithIds.put(R.id.rl_lv_txt_father, 4);
        sViewsWithIds.put(R.id.rl_lv_video_father, 5);
        sViewsWithIds.put(R.id.tv_about_result, 7);
        sViewsWithIds.put(R.id.tv_feedback_bg, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchServiceResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Changing 10 would require changing both sIncludes and the slot numbers above, because
        // all three describe the same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchServiceResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lanbera.cutedogbot.databinding.TitlebarSearchServicesBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the title bar's container, so the title bar's rebind requests are
        // carried out through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starts with the full-invalidation bit and the title bar invalidated, so the first pass
        // builds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, separate from the 0x1 bit that a title bar change
                // sets.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar can still have pending work after this binding's flags reach 0, so it is
        // checked as well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call, the included binding would observe nothing tied to the screen's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, because the superclass received _localFieldCount
            // 1.
            case 0 :
                return onChangeTitleBar((com.lanbera.cutedogbot.databinding.TitlebarSearchServicesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.lanbera.cutedogbot.databinding.TitlebarSearchServicesBinding TitleBar, int fieldId) {
        // BR._all means the whole title bar binding changed. For example, flags at 0 become 0x1
        // and hasPendingBindings turns true. Other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the lock before the nested pass, so a change raised during
            // that pass sets a new bit instead of being cleared.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
