/*
 * Concrete binding for the guide layout. The constructor collects the ten views that have IDs,
 * plus the root, into an eleven-slot array and passes them in order to the parent constructor. It
 * then tags the root and requests a first rebind. With no variables or observed fields to apply,
 * the rebind cycle tracks a single dirty bit: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports whether it is set. mDirtyFlags is only read and written under the
 * instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityNewGuideFirstActivityBindingImpl extends ActivityNewGuideFirstActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number is the array index each view lands in. For example, the view with ID
        // audio_nicheng_play goes to index 1 and is cast to VideoView as audioNichengPlay.
        sViewsWithIds.put(R.id.audio_nicheng_play, 1);
        sViewsWithIds.put(R.id.audio_play, 2);
        sViewsWithIds.put(R.id.bottom_hit, 3);
        sViewsWithIds.put(R.id.guide_bubble_bg, 4);
        sViewsWithIds.put(R.id.guide_bubble_content, 5);
        sViewsWithIds.put(R.id.guide_button_next, 6);
        sViewsWithIds.put(R.id.guide_content_scroll, 7);
        sViewsWithIds.put(R.id.guide_skip, 8);
        sViewsWithIds.put(R.id.guide_top_title, 9);
        sViewsWithIds.put(R.id.video_view, 10);
    }

    public ActivityNewGuideFirstActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the ten IDs in sViewsWithIds use slots 1 to 10, and slot 0
        // receives the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewGuideFirstActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (xyz.doikki.videoplayer.player.VideoView) bindings[1]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanbera.cutedogbot.widget.OnInterceptConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[10]
            );
        // Clears the plain tag that mapBindings read from the root. setRootTag then attaches this
        // binding to the root under a separate key, so the binding can be found from the view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to the
        // single bit 0x1 before asking for a rebind.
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
            // Reports every variable ID as accepted and stores nothing.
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
