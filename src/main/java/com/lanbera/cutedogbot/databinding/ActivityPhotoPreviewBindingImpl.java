/*
 * Concrete binding for the photo preview layout, with a nested title binding to which it forwards
 * lifecycle, invalidation and pending-binding checks. The static tables place the included
 * base_title_device at slot 1 under root slot 0 and the three image views at slots 2 to 4. Bit 0x1
 * of mDirtyFlags marks a title change and 0x2 a full invalidation; executeBindings clears both and
 * then runs the title's own pending bindings.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.BR;
import com.lanbera.cutedogbot.R;

/**
 * 图片预览
 */
public class ActivityPhotoPreviewBindingImpl extends ActivityPhotoPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots, so any slot may declare includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Includes found under slot 0, the root, are listed here: the element tagged
        // base_title_device goes to slot 1 and is bound with the base_title_device layout.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_device"},
            new int[] {1},
            new int[] {com.lanbera.cutedogbot.R.layout.base_title_device});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_picture, 2);
        sViewsWithIds.put(R.id.preview_share, 3);
        sViewsWithIds.put(R.id.preview_down, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhotoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the title binding and the three preview image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0 for title, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers title as a contained binding so its rebind requests go through this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; the title is invalidated too, so both layouts
                // rebind.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still has pending work if the nested title does, even when this binding's own
        // flags are clear.
        if (title.hasPendingBindings()) {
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
        // The title gets the same owner, so any LiveData in the title layout follows the same
        // lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding Title, int fieldId) {
        // BR._all means the whole title binding changed, which sets bit 0x1; any other field id is
        // ignored and returns false.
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change the title reports during this call sets a
        // fresh bit.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
