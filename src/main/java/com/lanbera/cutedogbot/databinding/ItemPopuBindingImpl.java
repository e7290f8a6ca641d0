/*
 * Concrete binding for item_popu: a single mapBindings pass fills a 9-slot array, and the private
 * constructor casts each slot to its view type for the parent. The layout has no variables, so the
 * rebind cycle only moves mDirtyFlags between set, by invalidateAll, and cleared, by
 * executeBindings.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ItemPopuBindingImpl extends ItemPopuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so the eight ids take 1 to 8; R.id.vw_bg maps to slot 8, which becomes
   * vwBg.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.head_item_rc, 1);
    sViewsWithIds.put(R.id.iv_new_game, 2);
    sViewsWithIds.put(R.id.head_item_title, 3);
    sViewsWithIds.put(R.id.head_item_tips, 4);
    sViewsWithIds.put(R.id.ll_game, 5);
    sViewsWithIds.put(R.id.head_item_tips_iv, 6);
    sViewsWithIds.put(R.id.head_tips, 7);
    sViewsWithIds.put(R.id.vw_bg, 8);
  }

  public ItemPopuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 9 is the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemPopuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lanbera.cutedogbot.widget.SquareConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[3]
        , (com.lanbera.cutedogbot.widget.ThirdTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[8]
        );
    // Clears the root's layout tag, then setRootTag records this binding on the root.
    this.headItemCd.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for the whole layout.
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
    // Nothing to store; any id returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no rebind comes from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A rebind just resets the flags, so hasPendingBindings goes false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
