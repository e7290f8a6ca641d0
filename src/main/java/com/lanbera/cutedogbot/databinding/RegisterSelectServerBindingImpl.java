/*
 * Wires the register_select_server layout, including the base_title_device layout nested as
 * titleBar, into its binding. mapBindings fills eleven slots using sIncludes and sViewsWithIds,
 * and the constructor registers titleBar as observed local field 0. mDirtyFlags records either a
 * change in titleBar (0x1) or a full invalidation (0x2). invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on titleBar, so the nested binding stays in
 * step with this one.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class RegisterSelectServerBindingImpl extends RegisterSelectServerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the eleven slots; setIncludes for slot 0 records that the root contains
        // base_title_device, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"base_title_device"}
            , new int[] {1}
            , new int[] {R.layout.base_title_device});
        // Slots 2 to 10 are plain child views; slot 1 holds the included binding and slot 0 the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView_bg, 2);
        sViewsWithIds.put(R.id.select_bg, 3);
        sViewsWithIds.put(R.id.country_name, 4);
        sViewsWithIds.put(R.id.diver_line, 5);
        sViewsWithIds.put(R.id.country_hit, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.confirm, 8);
        sViewsWithIds.put(R.id.tv_country_tips, 9);
        sViewsWithIds.put(R.id.tv_country_explain, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RegisterSelectServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RegisterSelectServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for titleBar, the only observable this binding
        // tracks.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks titleBar as nested in this binding, so the included layout's rebinding is driven
        // from here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means everything; flag 0 is left for titleBar changes.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, because its dirty state is kept separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in titleBar still counts, because executeBindings forwards to it.
        if (titleBar.hasPendingBindings()) {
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
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning every field changed, sets flag 0. Any other fieldId returns false
     * and leaves the flags as they are.
     */
    private boolean onChangeTitleBar(com.lanbera.cutedogbot.databinding.BaseTitleDeviceBinding TitleBar, int fieldId) {
        // 0 is the id for a change of all fields
        if (fieldId == 0) {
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
        // The flags are cleared under the lock first, and then titleBar runs its own pending
        // bindings outside that lock.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
