/*
 * Maps the system settings fragment's layout, a root ConstraintLayout with twenty-one id-tagged
 * views, onto the typed fields of FragmentSettingSystemBinding. The static table assigns each id a
 * slot, and mapBindings fills a 22-entry array from the root downward. The private constructor
 * then passes slots 1 to 21 to the base class in slot order, each cast to its view type. A single
 * dirty flag, guarded by the instance lock, records whether invalidateAll has requested a rebind
 * that executeBindings has not yet cleared.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class FragmentSettingSystemBindingImpl extends FragmentSettingSystemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids are listed alphabetically by name, and their slots run 1 to 21 in that same
        // order; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_right_catch_iv, 1);
        sViewsWithIds.put(R.id.icon_right_language_iv, 2);
        sViewsWithIds.put(R.id.icon_right_more, 3);
        sViewsWithIds.put(R.id.icon_right_network_iv, 4);
        sViewsWithIds.put(R.id.icon_right_version_iv, 5);
        sViewsWithIds.put(R.id.illustrate_catch_tv, 6);
        sViewsWithIds.put(R.id.illustrate_language_tv, 7);
        sViewsWithIds.put(R.id.illustrate_version_tv, 8);
        sViewsWithIds.put(R.id.item_line, 9);
        sViewsWithIds.put(R.id.item_line_four, 10);
        sViewsWithIds.put(R.id.item_line_one, 11);
        sViewsWithIds.put(R.id.item_line_two, 12);
        sViewsWithIds.put(R.id.item_network_line, 13);
        sViewsWithIds.put(R.id.null_list_iv, 14);
        sViewsWithIds.put(R.id.null_list_tv, 15);
        sViewsWithIds.put(R.id.system_cl, 16);
        sViewsWithIds.put(R.id.title_catch_tv, 17);
        sViewsWithIds.put(R.id.title_language_tv, 18);
        sViewsWithIds.put(R.id.title_network_tv, 19);
        sViewsWithIds.put(R.id.title_version_tv, 20);
        sViewsWithIds.put(R.id.tv_about_us, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus twenty-one ids; for example, system_cl has slot 16 and is cast to
        // ConstraintLayout, while item_line_one has slot 11 and stays a plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSettingSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the slot numbers: slots 1 to 5 are ImageViews, 6 to 8
        // TextViews, 9 to 13 plain Views, 14 an ImageView, 15 a TextView, 16 a ConstraintLayout
        // and 17 to 21 TextViews. Changing a view's type in the layout without updating these
        // casts raises a ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root, so a
        // later lookup from the root view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once every field is assigned, so the first rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used as the dirty marker.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings, so no write is
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is accepted and its value discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told there are 0 local fields, so no field change can affect this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, because no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
