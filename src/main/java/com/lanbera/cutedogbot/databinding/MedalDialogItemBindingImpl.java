/*
 * Concrete binding for the medal dialog item layout, which declares no variables or expressions.
 * The public constructor collects the root and ten id'd views into an 11-slot array with
 * mapBindings. The private constructor then hands the child views to the superclass and tags the
 * root. Its rebind cycle only moves a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it, which is all hasPendingBindings reports.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

import org.libpag.PAGView;

public class MedalDialogItemBindingImpl extends MedalDialogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root, so the ids take slots 1 to 10. That is why
        // mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.medal_dialog_card_bg, 1);
        sViewsWithIds.put(R.id.get_medal, 2);
        sViewsWithIds.put(R.id.item_image, 3);
        sViewsWithIds.put(R.id.pagView, 4);
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.item_get_time, 6);
        sViewsWithIds.put(R.id.item_sub_title, 7);
        sViewsWithIds.put(R.id.item_loonaname, 8);
        sViewsWithIds.put(R.id.left_tag, 9);
        sViewsWithIds.put(R.id.next_pag, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MedalDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MedalDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot numbers, so slot 2
        // (get_medal) comes first. Zero local fields means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (PAGView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, as the mapping below records.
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
        boolean variableSet = true;
            // Returns true for any variableId without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so a pass only clears the flags. After
            // that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
