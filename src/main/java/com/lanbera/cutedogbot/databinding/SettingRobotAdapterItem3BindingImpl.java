/*
 * Concrete binding for setting_robot_adapter_item3, which resolves the four views of the layout
 * once through mapBindings in its constructor. No variables or observable fields are involved, so
 * binding reduces to a single dirty bit. invalidateAll sets the bit and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. The flag
 * is only read and written while holding the instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class SettingRobotAdapterItem3BindingImpl extends SettingRobotAdapterItem3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are mapped for this layout.
    sIncludes = null;
    // Slots 1 to 4 of the bindings array hold these ids, and slot 0 is the root, which gives the
    // count of 5 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.robot_brightness_title, 1);
    sViewsWithIds.put(R.id.seek_bar_brightness, 2);
    sViewsWithIds.put(R.id.robot_brightness, 3);
    sViewsWithIds.put(R.id.bottomLine, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SettingRobotAdapterItem3BindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks root once. For example, the view with id seek_bar_brightness ends up in bindings[2].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SettingRobotAdapterItem3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor (bottomLine, robotBrightness, robotBrightnessTitle,
    // seekBarBrightness), so bindings[2] is passed last as the SeekBar. The 0 means no local
    // fields are observed.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.SeekBar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings has already read. setRootTag then ties this binding to root so
    // that it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing in this layout is bound to a separate flag.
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
    // Ignores the variable and reports true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The rebind consists only of resetting the flags, because no view values are computed.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
