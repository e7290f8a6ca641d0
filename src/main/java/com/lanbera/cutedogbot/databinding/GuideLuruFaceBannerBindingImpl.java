/*
 * Concrete GuideLuruFaceBannerBinding. A static table gives the four views with ids slots 1 to 4.
 * The constructor has mapBindings fill a five-slot array, keeps the root ConstraintLayout from
 * slot 0 and passes the other slots to the parent in its field order. The layout binds no
 * variables, so the one dirty bit only marks a pending rebind, and executeBindings clears it.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class GuideLuruFaceBannerBindingImpl extends GuideLuruFaceBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the parent's argument order: the banner view is slot 3 but
        // is the parent's first view argument.
        sViewsWithIds.put(R.id.zhanwei, 1);
        sViewsWithIds.put(R.id.zhanwei2, 2);
        sViewsWithIds.put(R.id.guide_look_face_bannerView, 3);
        sViewsWithIds.put(R.id.guide_look_face_indicatorView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GuideLuruFaceBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root at 0 plus the four ids above; raising the id count without raising this
        // number would write past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuideLuruFaceBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] and bindings[4] go first because the parent lists the banner and indicator
        // before zhanwei (1) and zhanwei2 (2).
        super(bindingComponent, root, 0
            , (com.aliya.view.banner.BannerView) bindings[3]
            , (com.lanbera.cutedogbot.widget.banner.IndicatorViews) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root tag and then attaches this binding to root through setRootTag.
        setRootTag(root);
        // Marks a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value makes hasPendingBindings return true.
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
        // Ignores every id and value, yet reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, a bind pass only resets the flags inside the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
