/*
 * Builds the item_takephoto_home binding from an inflated view tree. mapBindings first collects
 * the tree's views into a 6-slot array, and the private constructor then casts each slot into the
 * matching parent field. Index 0 is the root card view and indexes 1 to 5 come from the static id
 * table. The layout declares no variables and no observed fields, so a binding pass only has to
 * clear the single dirty bit.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemTakephotoHomeBindingImpl extends ItemTakephotoHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These indexes must agree with the bindings[...] casts below; for example, R.id.empty_btn
        // maps to 3, and bindings[3] becomes emptyBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_takephone_video, 1);
        sViewsWithIds.put(R.id.item_takephone_iv, 2);
        sViewsWithIds.put(R.id.empty_btn, 3);
        sViewsWithIds.put(R.id.item_takephone_name, 4);
        sViewsWithIds.put(R.id.item_takephone_content, 5);
    }

    public ItemTakephotoHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be mapped before the superclass constructor receives them, so mapBindings
        // runs inside the argument list of this delegating call; 6 is one more than the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTakephotoHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[1]
            );
        // Clears the tag that mapBindings used on the root card view; setRootTag then stores this
        // binding on the root so a later bind call on the same view can find it.
        this.headSkillCd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because one flag covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed object ever schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply to the views, so a pass only marks the binding clean,
        // under the same lock that invalidateAll takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
