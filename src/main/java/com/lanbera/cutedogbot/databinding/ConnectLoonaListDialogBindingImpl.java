/*
 * Concrete binding for the dialog layout, with no binding variables and no observed fields, so its
 * binding pass only resets the dirty state. A static table maps four view ids to slots 1 to 4 of
 * the array that mapBindings fills, and slot 0, cast to ConstraintLayout, becomes clBg. The
 * constructor passes those slots to the parent, tags the root and marks the binding dirty.
 * requestRebind later leads to executeBindings, which clears the flags under the object lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.R;

public class ConnectLoonaListDialogBindingImpl extends ConnectLoonaListDialogBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each value is a slot in the bindings array; the count of 5 given to mapBindings covers these
    // four slots plus slot 0.
    sViewsWithIds.put(R.id.cl_content_bg, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.close_iv, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }

  public ConnectLoonaListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConnectLoonaListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields. The casts follow the parent's parameter order, not slot
    // order, so the close image comes from slot 3 and the title from slot 2.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the root's plain tag; setRootTag then stores this binding on the root so that a later
    // bind can find it.
    this.clBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit, which keeps hasPendingBindings true until executeBindings runs.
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
    // No variables exist, so any id is accepted and true is returned.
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

  /**
   * Starts with all bits set, then invalidateAll narrows it to 0x1; the methods here read and
   * write it inside synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
