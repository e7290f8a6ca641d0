/*
 * Concrete binding for fragment_innerwold_game. It lays the id'd views and one included
 * include_game_list layout out in a ten-slot array, passes those slots to the parent, and links
 * the nested includeGame binding so both move together. Invalidation, the pending-bindings check,
 * lifecycle owner and execution are each forwarded to includeGame. A change reported by
 * includeGame arrives through onFieldChange as local field 0 and sets dirty bit 0x1. No variables
 * are bound, so executeBindings only clears the flags and runs the nested binding.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.BR;
import com.lanbera.cutedogbot.R;

public class FragmentInnerwoldGameBindingImpl extends FragmentInnerwoldGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 for the root and 1 to 9 for the views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Under the root (slot 0) one include_game_list layout is expected and placed in slot 1,
        // which is why sViewsWithIds starts at 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_game_list"},
            new int[] {1},
            new int[] {com.lanbera.cutedogbot.R.layout.include_game_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_horn, 2);
        sViewsWithIds.put(R.id.ll_inner_bg, 3);
        sViewsWithIds.put(R.id.inner_game, 4);
        sViewsWithIds.put(R.id.gp_innerwrod, 5);
        sViewsWithIds.put(R.id.end_main_game, 6);
        sViewsWithIds.put(R.id.progress_layout, 7);
        sViewsWithIds.put(R.id.head_item_tips_iv, 8);
        sViewsWithIds.put(R.id.head_item_tips, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInnerwoldGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must equal the slot count used by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInnerwoldGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: includeGame is the single observed field, local id 0. Slot
        // indices must match the tables above; for example, R.id.head_item_tips is put at 9, so
        // bindings[9] becomes headItemTips.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.lanbera.cutedogbot.databinding.IncludeGameListBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Registers includeGame as a child binding, so its changes are routed back through
        // onFieldChange.
        setContainedBinding(this.includeGame);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 for this binding itself; the nested binding is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
        includeGame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, even when this binding's own flags are
        // 0.
        if (includeGame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        includeGame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is includeGame, the only field registered, so any other id returns
                // false.
                return onChangeIncludeGame((com.lanbera.cutedogbot.databinding.IncludeGameListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeGame(com.lanbera.cutedogbot.databinding.IncludeGameListBinding IncludeGame, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks this binding dirty; for example, flags at
            // 0x2 become 0x3. Any other fieldId returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested binding runs, so a change
            // reported during that run sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeGame);
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeGame
        flag 1 (0x2L): null
    flag mapping end*/
}
