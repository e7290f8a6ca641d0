/*
 * Concrete binding for activity_my_gpt that finds its views once, on construction, and tracks
 * rebinding through a single dirty-flag word. The public constructor has mapBindings walk the view
 * tree into an 11-slot array, using sViewsWithIds to place each view with an id at a fixed index,
 * with the root at index 0. The private constructor then casts each slot into the superclass
 * fields. The layout declares no variables or observed fields, so executeBindings only clears the
 * flags, and invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags
 * under the object's lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityMyGptBindingImpl extends ActivityMyGptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ten ids fill 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBarBg, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.my_gpt, 3);
        sViewsWithIds.put(R.id.my_post_gpt, 4);
        sViewsWithIds.put(R.id.my_like_gpt, 5);
        sViewsWithIds.put(R.id.chatGame_recyclerview, 6);
        sViewsWithIds.put(R.id.bg_gpt_corner, 7);
        sViewsWithIds.put(R.id.gpt_publish, 8);
        sViewsWithIds.put(R.id.gpt_line, 9);
        sViewsWithIds.put(R.id.gpt_creat, 10);
    }

    public ActivityMyGptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus the ten mapped views. sIncludes is null, so no
        // included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyGptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: gptCreat takes
        // bindings[10] because R.id.gpt_creat maps to 10, and the root in bindings[0] is cast to
        // SwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[3]
            , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[5]
            , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the tag on the root view, then setRootTag records this binding on it.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value counts as pending.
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
        // No variables are declared, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so there are no observed objects and no
        // change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so this only resets the flags, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
