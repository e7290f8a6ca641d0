/*
 * Concrete binding for item_my_gpt_game: it finds the layout's views once and keeps a rebind cycle
 * that writes nothing to them. The public constructor walks the inflated tree with mapBindings
 * into an 8-slot array, and the private one casts each slot into the parent's fields. With no
 * variables in the layout, only mDirtyFlags changes: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemMyGptGameBindingImpl extends ItemMyGptGameBinding {

  /**
   * No included layouts, so mapBindings has no include entries to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table. Slot 0 is kept for the root, so ids take 1 to 7; for example
   * R.id.item_avatar goes to slot 5, which reaches the itemAvatar parameter.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.item_content, 2);
    sViewsWithIds.put(R.id.tag_name, 3);
    sViewsWithIds.put(R.id.item_image, 4);
    sViewsWithIds.put(R.id.item_avatar, 5);
    sViewsWithIds.put(R.id.item_more, 6);
    sViewsWithIds.put(R.id.item_select, 7);
  }

  public ItemMyGptGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 is the root plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemMyGptGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.lanbera.cutedogbot.widget.rclayout.RCImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the tag on the root CardView from slot 0 before setRootTag marks the root as owned by
    // this binding.
    this.itemCardView.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the one bit this layout uses.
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
    // Stores nothing, since the layout has no variables, and reports true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind; after it hasPendingBindings returns false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
