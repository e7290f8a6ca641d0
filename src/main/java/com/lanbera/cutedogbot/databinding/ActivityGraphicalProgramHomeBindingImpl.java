/*
 * Binds the graphical-program home layout. Its static tables tell mapBindings which view goes in
 * which slot of a six-entry array. The private constructor hands those slots to the parent class
 * and registers the two included layouts as children, so every later rebind cascades into them. A
 * 64-bit dirty mask records what changed: bit 0x1 for progressLayout, 0x2 for programCreate and
 * 0x4 for a full invalidate. Each access to the mask synchronizes on this binding. executeBindings
 * clears the mask and then runs both children's bindings.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.BR;
import com.lanbera.cutedogbot.R;

public class ActivityGraphicalProgramHomeBindingImpl extends ActivityGraphicalProgramHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Slot 1, the inner ConstraintLayout, holds the two includes, whose
        // bindings land in slots 3 and 4 in the same order as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"program_create", "program_progress"},
            new int[] {3, 4},
            new int[] {R.layout.program_create,
                R.layout.program_progress});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by tag: titleBar goes to slot 2 and the recycler
        // to slot 5, while slot 0 is the root.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.program_recyclerview, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityGraphicalProgramHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a six-element array from the tables
        // above, and the private constructor then casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGraphicalProgramHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per included binding, matching ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.lanbera.cutedogbot.databinding.ProgramCreateBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lanbera.cutedogbot.databinding.ProgramProgressBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clearing the tag removes the marker that data binding put on the view at inflation.
        this.mboundView1.setTag(null);
        // Registering the includes has to come after super, so that programCreate and
        // progressLayout are already assigned, and before invalidateAll, which calls into them.
        setContainedBinding(this.programCreate);
        setContainedBinding(this.progressLayout);
        this.swipeRefreshLayout.setTag(null);
        // Ties the root view to this binding so that a later lookup from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask rather than ORing into it, so any pending child bits
                // are replaced by the full-invalidate bit 0x4. Each child is then invalidated on
                // its own.
                mDirtyFlags = 0x4L;
        }
        programCreate.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own mask is read under the lock, and the children are asked afterwards,
        // outside it. Any one of the three being dirty counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (programCreate.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner down keeps the included bindings on the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        programCreate.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is progressLayout and 1 is programCreate; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((com.lanbera.cutedogbot.databinding.ProgramProgressBinding) object, fieldId);
            case 1 :
                return onChangeProgramCreate((com.lanbera.cutedogbot.databinding.ProgramCreateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(com.lanbera.cutedogbot.databinding.ProgramProgressBinding ProgressLayout, int fieldId) {
        // Only a whole-object change counts. With mask 0x0, a BR._all event from progressLayout
        // leaves it at 0x1 and returns true, while any other fieldId returns false and leaves the
        // mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgramCreate(com.lanbera.cutedogbot.databinding.ProgramCreateBinding ProgramCreate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives while they
            // execute sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(programCreate);
        executeBindingsOn(progressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): programCreate
        flag 2 (0x4L): null
    flag mapping end*/
}
