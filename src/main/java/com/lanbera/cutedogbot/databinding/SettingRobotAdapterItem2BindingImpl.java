/*
 * Concrete binding for setting_robot_adapter_item2. The constructor walks the inflated tree once
 * with mapBindings, hands the four found views to the parent constructor and then marks itself
 * dirty. The layout stores no variables and observes no fields. The dirty-flag cycle therefore
 * only tracks whether a rebind is pending and writes to no view: invalidateAll sets a bit,
 * requestRebind schedules executeBindings, and executeBindings clears the bit. mDirtyFlags is
 * touched only inside synchronized(this) blocks, so every thread sees a consistent value.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class SettingRobotAdapterItem2BindingImpl extends SettingRobotAdapterItem2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are mapped for this layout.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
    // ids take slots 1 to 4 and mapBindings is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.robot_power_title, 1);
    sViewsWithIds.put(R.id.robot_power_icon, 2);
    sViewsWithIds.put(R.id.robot_power, 3);
    sViewsWithIds.put(R.id.bottomLine, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SettingRobotAdapterItem2BindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 5-element array. For example, the view with id robot_power_title lands
    // in bindings[1].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SettingRobotAdapterItem2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order (bottomLine, robotPower, robotPowerIcon,
    // robotPowerTitle), not slot order, which is why bindings[4] comes first. The 0 means no local
    // fields are observed.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared. setRootTag then records this
    // binding on root so that it can later be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the new binding with a pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses, and it stands for everything.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from an invalidateAll until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored for any variableId, and the method returns true regardless of the id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing to react to, so false tells ViewDataBinding that no
    // rebind is needed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, since no expression sets view values.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
