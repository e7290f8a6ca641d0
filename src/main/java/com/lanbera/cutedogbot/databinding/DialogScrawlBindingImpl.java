/*
 * Builds the dialog_scrawl binding by walking the inflated tree once, collecting the root and ten
 * id-bearing views into an eleven-slot array. It then hands those views to the parent's fields in
 * parameter order. No variables or observable fields are bound, so the rebind cycle only moves a
 * dirty flag between set and clear. invalidateAll sets the flag and schedules executeBindings, and
 * hasPendingBindings reports whether that pass has run yet.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public class DialogScrawlBindingImpl extends DialogScrawlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
        // example, R.id.img_add_picture maps to 6, so bindings[6] becomes imgAddPicture.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_content_pic, 1);
        sViewsWithIds.put(R.id.img_cancel, 2);
        sViewsWithIds.put(R.id.v_brain_board, 3);
        sViewsWithIds.put(R.id.img_undo, 4);
        sViewsWithIds.put(R.id.img_discard, 5);
        sViewsWithIds.put(R.id.img_add_picture, 6);
        sViewsWithIds.put(R.id.v_color_picker, 7);
        sViewsWithIds.put(R.id.v_paint_seekbar, 8);
        sViewsWithIds.put(R.id.v_color_sv, 9);
        sViewsWithIds.put(R.id.img_confirm, 10);
    }

    public DialogScrawlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slot 0 plus the ten mapped ids, so every index in the table above
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogScrawlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange never tracking anything. The casts must follow
        // the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.lanbera.cutedogbot.widget.dialog.program.drawing_bord.BrainScrawlView) bindings[3]
            , (com.lanbera.cutedogbot.widget.dialog.program.colorpicker.ColorPickerBar) bindings[7]
            , (com.lanbera.cutedogbot.widget.dialog.program.colorpicker.SVBar) bindings[9]
            , (com.lanbera.cutedogbot.widget.dialog.program.colorpicker.PaintSeekBar) bindings[8]
            );
        // Clears the root's plain tag before setRootTag records this binding on the same root
        // view.
        this.bgFl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // is true right after construction.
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
