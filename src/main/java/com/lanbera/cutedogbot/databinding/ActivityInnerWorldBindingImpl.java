/*
 * Concrete binding for activity_inner_world: a static table places ten id'd views in slots 1 to 10
 * of an eleven-element array, mapBindings fills it from the view tree, and the private constructor
 * casts every slot, the root included, into the superclass fields. With no variables or
 * expressions in the layout, invalidateAll only sets the dirty flag and executeBindings only
 * clears it.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityInnerWorldBindingImpl extends ActivityInnerWorldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array built in the public constructor, and the casts
        // below must use the same index for the same view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.execute_voice_message2, 1);
        sViewsWithIds.put(R.id.fv_container, 2);
        sViewsWithIds.put(R.id.guide_bottom_message, 3);
        sViewsWithIds.put(R.id.inner_world_back, 4);
        sViewsWithIds.put(R.id.inner_world_image, 5);
        sViewsWithIds.put(R.id.innerworld_bg, 6);
        sViewsWithIds.put(R.id.look_title, 7);
        sViewsWithIds.put(R.id.open_camera, 8);
        sViewsWithIds.put(R.id.replace_voice, 9);
        sViewsWithIds.put(R.id.video_view, 10);
    }

    public ActivityInnerWorldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: slot 0 for the root plus ten ids; a smaller count would leave no room for
        // video_view in slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityInnerWorldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[10]
            );
        // The root reaches the superclass as its first view argument, so its layout tag is cleared
        // through that inherited field rather than a private one.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it inside this
        // call.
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
