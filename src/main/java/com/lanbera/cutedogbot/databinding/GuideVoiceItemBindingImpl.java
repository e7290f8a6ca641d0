/*
 * Wires up the guide voice item layout by finding its views once and handing them to the
 * superclass; there are no variables or watched fields to update. The public constructor runs
 * mapBindings over the root into an eight-slot array, placing each view by the id-to-slot table in
 * sViewsWithIds. The private constructor then casts each slot to its view type. Rebinding works
 * through mDirtyFlags: invalidateAll sets it, requestRebind schedules executeBindings, which
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class GuideVoiceItemBindingImpl extends GuideVoiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the ids take slots 1 to 7; for example, guide_voice_hit goes
        // to slot 1 and reaches the superclass as the PrinterTextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_voice_hit, 1);
        sViewsWithIds.put(R.id.group, 2);
        sViewsWithIds.put(R.id.guide_voice_bg, 3);
        sViewsWithIds.put(R.id.guide_voice_first, 4);
        sViewsWithIds.put(R.id.guide_voice_progress, 5);
        sViewsWithIds.put(R.id.guide_voice_image, 6);
        sViewsWithIds.put(R.id.guide_voice_pag, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GuideVoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must cover slot 0 plus the seven ids in sViewsWithIds, or the higher slots
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GuideVoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.lanbera.cutedogbot.widget.PrinterTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (org.libpag.PAGView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so it can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings right after construction.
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
        boolean variableSet = true;
            // Reports every variable id as set without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag so hasPendingBindings returns false; there are no view values to
            // assign.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
