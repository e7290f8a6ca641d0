/*
 * Concrete binding for activity_my_gpt_game. Its constructor collects the views of the inflated
 * tree into an eight-slot array and hands them to ActivityMyGptGameBinding. A dirty flag is set on
 * construction and cleared by executeBindings, which binds no values into the views, so the flag
 * only affects what hasPendingBindings reports.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class ActivityMyGptGameBindingImpl extends ActivityMyGptGameBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to slots 2 to 7; slot 0 (the root) and slot 1 (an inner ConstraintLayout)
     * have no id entry and are located another way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.chatGame_recyclerview, 3);
        sViewsWithIds.put(R.id.bg_gpt_corner, 4);
        sViewsWithIds.put(R.id.gpt_publish, 5);
        sViewsWithIds.put(R.id.gpt_line, 6);
        sViewsWithIds.put(R.id.gpt_creat, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityMyGptGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyGptGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order: 4 is bgGptCorner, 3 the list, 7 gptCreat, 6
        // gptLine, 5 gptPublish, 0 the refresh layout and 2 titleBar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Resets the tags on the two id-less views after mapBindings has used them to find those
        // views.
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and asks for a rebind, so a pending binding is reported until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Takes any variable id and value, stores neither and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole effect; no view property changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
