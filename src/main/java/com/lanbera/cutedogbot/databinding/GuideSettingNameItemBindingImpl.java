/*
 * Concrete binding for guide_setting_name_item with no variables or expressions, so after locating
 * its views it tracks only whether a rebind is pending. The public constructor has mapBindings
 * place each identified view into a slot from sViewsWithIds, and the private one reorders those
 * slots into the base constructor's parameters. invalidateAll sets mDirtyFlags and schedules a
 * rebind, hasPendingBindings reports it while nonzero, and executeBindings clears it without
 * touching any view.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class GuideSettingNameItemBindingImpl extends GuideSettingNameItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 hold the title, the group and the five text views; slot 0 is the root,
        // which is why the array size below is 8.
        sViewsWithIds.put(R.id.guide_setting_name_title, 1);
        sViewsWithIds.put(R.id.nicheng_group, 2);
        sViewsWithIds.put(R.id.guide_setting_papa, 3);
        sViewsWithIds.put(R.id.guide_setting_Mama, 4);
        sViewsWithIds.put(R.id.guide_setting_kiddo, 5);
        sViewsWithIds.put(R.id.guide_setting_bro, 6);
        sViewsWithIds.put(R.id.guide_setting_friend, 7);
    }

    public GuideSettingNameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GuideSettingNameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reading by slot, bindings[6] becomes guideSettingBro and bindings[3] guideSettingPapa,
        // matching the base parameter order rather than the slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.lanbera.cutedogbot.widget.PrinterTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            );
        // Clearing the root's plain tag removes the marker mapBindings read; setRootTag then
        // attaches this binding to the root.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Accepts any variable id and stores nothing, as the layout declares no variables.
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
