/*
 * Concrete binding for connect_loona_loading that finds its views by id and tracks pending work in
 * one long of dirty flags. The public constructor walks the view tree with mapBindings into a
 * five-slot array, using sViewsWithIds to place each view. The private constructor then casts each
 * slot into the parent's fields. No variables are stored and no observable fields are watched, so
 * a rebind only clears the flags.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public class ConnectLoonaLoadingBindingImpl extends ConnectLoonaLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root view,
        // which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_bg, 1);
        sViewsWithIds.put(R.id.progressBar2, 2);
        sViewsWithIds.put(R.id.loading_message, 3);
        sViewsWithIds.put(R.id.tv_cancal_btn, 4);
    }

    public ConnectLoonaLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 5: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConnectLoonaLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the parameters out of order. Slot 3, the loading_message id, becomes
        // loadingMessage, and slot 2 becomes progressBar2. A view of another type would fail the
        // cast here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on it. invalidateAll then
        // schedules the first rebind.
        this.baseVv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Any nonzero value means a rebind is pending.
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
            // Reports true for any id and value, and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings just clears the flags,
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs before the constructor body, so the flags read all ones until
     * invalidateAll sets them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
