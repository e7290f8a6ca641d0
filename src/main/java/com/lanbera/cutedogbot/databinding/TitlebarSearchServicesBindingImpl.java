/*
 * Finds the views of titlebar_search_services and passes them to the abstract parent.
 * sViewsWithIds assigns slots 1 to 11, and mapBindings fills a 12-slot array whose slot 0 is the
 * root ConstraintLayout. A long dirty flag, guarded by synchronizing on this, records a pending
 * rebind. invalidateAll sets the flag and executeBindings clears it. No variables or observed
 * fields exist, so a rebind changes no view.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class TitlebarSearchServicesBindingImpl extends TitlebarSearchServicesBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.gp_search_list, 2);
        sViewsWithIds.put(R.id.vv_title_search_bg, 3);
        sViewsWithIds.put(R.id.iv_title_search_icon, 4);
        sViewsWithIds.put(R.id.et_title_search_input, 5);
        sViewsWithIds.put(R.id.tv_search_btn, 6);
        sViewsWithIds.put(R.id.gp_search_result, 7);
        sViewsWithIds.put(R.id.tv_go_search_title, 8);
        sViewsWithIds.put(R.id.vv_go_search_bg, 9);
        sViewsWithIds.put(R.id.iv_go_search, 10);
        sViewsWithIds.put(R.id.tv_go_search, 11);
    }
    /**
     * Root layout from slot 0, kept privately because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitlebarSearchServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TitlebarSearchServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only dirty bit. requestRebind schedules executeBindings, which resets
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as set without storing it; this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view reads bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
