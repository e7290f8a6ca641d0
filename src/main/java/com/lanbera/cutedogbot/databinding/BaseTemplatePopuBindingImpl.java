/*
 * Binds the base_template_popu views without any variables or expressions. A static table maps
 * each view id to a slot, and mapBindings fills a nine-slot array from the inflated tree, with the
 * root in slot 0. The private constructor casts each slot into the matching base-class field.
 * After that, the dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class BaseTemplatePopuBindingImpl extends BaseTemplatePopuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 8 and must match the casts in the private constructor. For example,
        // photo_template_iv goes to slot 5, which the constructor casts to RCImageView for
        // photoTemplateIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_template_bigBg, 1);
        sViewsWithIds.put(R.id.cd_template_close, 2);
        sViewsWithIds.put(R.id.cd_template_vw, 3);
        sViewsWithIds.put(R.id.photo_template_vw, 4);
        sViewsWithIds.put(R.id.photo_template_iv, 5);
        sViewsWithIds.put(R.id.photo_template_select, 6);
        sViewsWithIds.put(R.id.photo_systolic_iv, 7);
        sViewsWithIds.put(R.id.take_photo_narrow, 8);
    }

    public BaseTemplatePopuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the root's slot 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BaseTemplatePopuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the root's plain tag, so the binding stored by setRootTag is the only tag left to
        // find this instance.
        this.baseTemplatePopu.setTag(null);
        setRootTag(root);
        // Marks a pending rebind and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps mDirtyFlags consistent when invalidation and execution run on
                // different threads.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
