/*
 * Wraps an inflated item_template_photo tree. mapBindings fills a 5-slot array from the root card
 * view at index 0 and from the four ids in the static table. The private constructor casts each
 * slot to its field. There are no variables or observed fields, so invalidateAll sets one dirty
 * bit, requestRebind schedules a pass, and executeBindings simply clears the bit.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemTemplatePhotoBindingImpl extends ItemTemplatePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match a bindings[...] cast below; for example,
        // R.id.item_template_iv at 4 becomes itemTemplateIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_takephone_iv, 1);
        sViewsWithIds.put(R.id.item_template_vw, 2);
        sViewsWithIds.put(R.id.item_template_name, 3);
        sViewsWithIds.put(R.id.item_template_iv, 4);
    }

    public ItemTemplatePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped before the superclass constructor sees them; 5 slots cover index 0
        // plus indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTemplatePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the tag that mapBindings used to place the root card at index 0; setRootTag then
        // records this binding on the root view.
        this.itemTemplateCd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, since nothing finer is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts out true because the field starts as all ones, and stays true until
            // executeBindings sets it to zero.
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
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Holds the object lock so that a concurrent invalidateAll cannot be lost between the
        // check and the reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
