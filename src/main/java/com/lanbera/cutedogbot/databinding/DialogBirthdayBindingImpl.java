/*
 * Binds a ConstraintLayout-rooted layout with three WheelView widgets, an image view, a text view,
 * a LinearLayout and an inner ConstraintLayout to DialogBirthdayBinding. mapBindings collects the
 * seven mapped views plus the root into an eight-entry array using the static id table, and the
 * private constructor casts each entry to the type its superclass parameter expects. Rebinding is
 * a single synchronized dirty flag: invalidateAll sets it during construction, hasPendingBindings
 * reports it and executeBindings clears it without touching any view.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class DialogBirthdayBindingImpl extends DialogBirthdayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered alphabetically, not by where they sit on screen: day is slot 2, month
        // slot 6 and year slot 7, with the image, button text and LinearLayout between them.
        sViewsWithIds.put(R.id.cl_bg, 1);
        sViewsWithIds.put(R.id.day, 2);
        sViewsWithIds.put(R.id.dialog_iv, 3);
        sViewsWithIds.put(R.id.dialog_sure_tv, 4);
        sViewsWithIds.put(R.id.linear_layout, 5);
        sViewsWithIds.put(R.id.month, 6);
        sViewsWithIds.put(R.id.year, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight entries hold the root in slot 0 and slots 1 to 7 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three WheelView casts read slots 2, 6 and 7, so the superclass receives day, month
        // and year in the order of this table; a view of a different class in any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.contrarywind.view.WheelView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.contrarywind.view.WheelView) bindings[6]
            , (com.contrarywind.view.WheelView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the flag's all-ones starting value with 0x1 and queues a rebind.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and triggers no
        // rebind.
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
