/*
 * Concrete binding for guide_setting_face_item2 that locates its views once and afterwards keeps
 * only a dirty flag, because the layout binds no variables or expressions. mapBindings fills a
 * slot array using sViewsWithIds, and the private constructor hands the slots to the base class.
 * mDirtyFlags links the rest: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class GuideSettingFaceItem2BindingImpl extends GuideSettingFaceItem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots index the bindings array: 1 holds the image and 2 the title, while slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_setting_face_image, 1);
        sViewsWithIds.put(R.id.guide_setting_face_title, 2);
    }

    public GuideSettingFaceItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root plus the two identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuideSettingFaceItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.lanbera.cutedogbot.widget.PrinterTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's plain tag that mapBindings used for lookup; setRootTag then records
        // this binding on the root view.
        this.layout.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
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
