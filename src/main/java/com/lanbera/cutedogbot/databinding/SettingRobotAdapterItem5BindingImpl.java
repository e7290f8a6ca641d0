/*
 * Concrete binding for setting_robot_adapter_item5. Its constructor resolves the four views plus
 * the root in one mapBindings pass, then hands them to the parent constructor. Nothing is bound
 * from data, so the only state is a dirty flag. invalidateAll sets the flag and schedules a rebind
 * through requestRebind, hasPendingBindings reports the flag, and executeBindings clears it. Each
 * access to the flag holds the instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class SettingRobotAdapterItem5BindingImpl extends SettingRobotAdapterItem5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are mapped for this layout.
    sIncludes = null;
    // Assigns slots 1 to 4 of the bindings array to these ids. Slot 0 is the root, so 5 slots are
    // requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.system_update_title, 1);
    sViewsWithIds.put(R.id.system_update_version, 2);
    sViewsWithIds.put(R.id.system_update_right_arrow, 3);
    sViewsWithIds.put(R.id.bottomLine, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SettingRobotAdapterItem5BindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills a 5-element array. For example, the view with id system_update_right_arrow is stored
    // at bindings[3].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SettingRobotAdapterItem5BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent constructor takes bottomLine, systemUpdateRightArrow, systemUpdateTitle and
    // systemUpdateVersion, so the slots are passed as 4, 3, 1, 2. The 0 means no fields are
    // observed.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag that mapBindings has already consumed. setRootTag then stores this
    // binding on root so that the view can lead back to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures the binding starts with a pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true between an invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variableId without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, nothing here causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags only, because this layout sets no view values from data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
