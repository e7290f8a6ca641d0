/*
 * Supplies the concrete debug-screen binding. It walks the inflated tree once, matches view ids to
 * slots in an array, and hands those slots to the parent's typed fields. No expressions are
 * evaluated, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears a
 * single dirty bit.
 */
package com.lanbera.cutedogbot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class ActivityDebugBindingImpl extends ActivityDebugBinding {

    /**
     * Null, so mapBindings resolves no bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // numbering runs from 1 to 24, which makes 25 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.debg_data, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.debug_title, 4);
        sViewsWithIds.put(R.id.selectUrl, 5);
        sViewsWithIds.put(R.id.zongceshiurl, 6);
        sViewsWithIds.put(R.id.laowangUrl, 7);
        sViewsWithIds.put(R.id.liujianUrl, 8);
        sViewsWithIds.put(R.id.zhengshiUrl, 9);
        sViewsWithIds.put(R.id.zhengshiCnUrl, 10);
        sViewsWithIds.put(R.id.zhengshiUsUrl, 11);
        sViewsWithIds.put(R.id.zhengshiEuUrl, 12);
        sViewsWithIds.put(R.id.zhengshiJpUrl, 13);
        sViewsWithIds.put(R.id.ticeUrl, 14);
        sViewsWithIds.put(R.id.us_test_Url, 15);
        sViewsWithIds.put(R.id.blockly, 16);
        sViewsWithIds.put(R.id.program_service, 17);
        sViewsWithIds.put(R.id.photo_debug, 18);
        sViewsWithIds.put(R.id.test_region_cn, 19);
        sViewsWithIds.put(R.id.test_region_us, 20);
        sViewsWithIds.put(R.id.test_region_eu, 21);
        sViewsWithIds.put(R.id.test_region_nl, 22);
        sViewsWithIds.put(R.id.switch_loona_server, 23);
        sViewsWithIds.put(R.id.switch_loona_reset, 24);
    }
    /**
     * The root NestedScrollView, kept only so that its tag can be cleared during construction.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills an Object[25] from the view tree using sViewsWithIds. The count of 25
        // must equal the highest slot number plus one, or the top slot has no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds. For example, R.id.blockly was put at 16, so
        // bindings[16] is the first view argument. The arguments follow the parent constructor's
        // field order, not slot order. The 0 passed here means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag that inflation left on the root view. setRootTag then stores this
        // binding on root, so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR, because there is only one bit to invalidate.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized because the flags can be set on one thread and read on the UI thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, there is no observable whose change could require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since there is nothing to evaluate. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
