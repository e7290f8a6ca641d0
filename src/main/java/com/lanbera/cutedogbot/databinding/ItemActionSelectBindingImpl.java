/*
 * Locates the eight id-bearing views of item_action_select plus the root, passes them to
 * ItemActionSelectBinding, and keeps a dirty-flag cycle that binds nothing. mapBindings fills a
 * nine-slot array from the id table, and the private constructor casts each slot to the field it
 * belongs to. The dirty flag is the only state: it starts fully set, invalidateAll resets it to
 * one bit and requests a rebind, and executeBindings zeroes it. Each of these steps holds the
 * instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public class ItemActionSelectBindingImpl extends ItemActionSelectBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_record_bg, 1);
        sViewsWithIds.put(R.id.item_record_iv, 2);
        sViewsWithIds.put(R.id.item_record_vw, 3);
        // For example, pb_view maps to 4, so bindings[4] is cast to ProgressBarView and passed as
        // the last constructor argument, pbView.
        sViewsWithIds.put(R.id.pb_view, 4);
        sViewsWithIds.put(R.id.pb_center_view, 5);
        sViewsWithIds.put(R.id.item_record_content, 6);
        sViewsWithIds.put(R.id.item_record_close, 7);
        // The Group takes slot 8 but is the second constructor argument, because the argument
        // order follows the fields and not these slot numbers.
        sViewsWithIds.put(R.id.action_select_group, 8);
    }

    /**
     * A value of -1 means every flag is set, so a rebind is pending from construction.
     */
    private long mDirtyFlags = -1;

    public ItemActionSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemActionSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (com.lanbera.cutedogbot.widget.photo.ProgressBarView) bindings[4]
            );
        // Clears the root's tag after mapping, so the view tag is no longer occupied.
        this.actionCl.setTag(null);
        setRootTag(root);
        // invalidate after setting any views with non-null values to their final immutable values,
        // so we can reset Java-only values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever variableId is and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the constructor passes zero local fields, so nothing is
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
