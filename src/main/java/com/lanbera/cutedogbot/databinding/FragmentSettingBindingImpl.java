/*
 * Concrete binding for fragment_setting. It locates the five views in an already inflated tree and
 * tracks pending work in a dirty-flag field. The public constructor calls mapBindings to walk the
 * tree into an array of five slots, and the private constructor casts those slots into the
 * parent's fields. The flags are then set so that one rebind is requested. executeBindings only
 * clears the flags: this class declares no variables or observed fields, so nothing is written
 * into the views.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.BoldTextView;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

  /**
   * null means the layout pulls in no other binding layouts, so mapBindings has no nested bindings
   * to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots. Slot 0 is left for the root, which mapBindings finds by its tag,
   * not by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The indices assigned here must match the casts in the private constructor. For example,
    // R.id.setting_fc lands in bindings[4], which is cast to FragmentContainerView.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.setting_title, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.setting_fc, 4);
  }

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 5 covers slot 0 for the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 passed as the local field count means no observable fields are tracked. This matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (FragmentContainerView) bindings[4]
        , (BoldTextView) bindings[2]
        , (TabLayout) bindings[3]
        );
    // Clears the marker tag that mapBindings used to recognise the root.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view can return it.
    setRootTag(root);
    // Field initialisers have already run, so mDirtyFlags starts as all ones. invalidateAll then
    // narrows it to 0x1 and schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 exists because the layout has a single dirty state to track. Trace: after
        // invalidateAll the flags are 0x1, executeBindings sets them to 0, and hasPendingBindings
        // then returns false.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reading the flags under the same lock that the writers use keeps this check consistent
        // with a concurrent invalidateAll or executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are handled. The argument is ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the whole body, because there are no expressions to
    // evaluate.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
