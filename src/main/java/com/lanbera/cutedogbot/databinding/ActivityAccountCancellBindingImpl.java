/*
 * Concrete binding for the account-cancellation layout, with no binding expressions to evaluate.
 * sViewsWithIds gives each view that has an id a slot, mapBindings fills a six-slot array from the
 * view tree, and the private constructor casts those slots into the parent's fields. The
 * dirty-flag methods follow the ViewDataBinding protocol, but executeBindings only clears the flag
 * because nothing is written into views.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityAccountCancellBindingImpl extends ActivityAccountCancellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are indices into the bindings array; slot 0 is kept for the root, which is
        // why five ids need six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_head, 1);
        sViewsWithIds.put(R.id.about_webView, 2);
        sViewsWithIds.put(R.id.robot_unbinding_confirm, 3);
        sViewsWithIds.put(R.id.robot_unbinding_denial, 4);
        sViewsWithIds.put(R.id.gp_ui, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityAccountCancellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountCancellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the numbers above, so login_head at 1 becomes loginHead, and
        // slot 0, the root, becomes clBg.
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The root's tag is cleared, and setRootTag then attaches this binding to root.
        this.clBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a pending rebind; requestRebind schedules executeBindings, which
                // resets the flags to 0.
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
}
