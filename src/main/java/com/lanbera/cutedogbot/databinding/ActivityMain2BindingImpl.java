/*
 * Implements the main screen binding, which holds five copies of the home_tab_item layout as
 * nested bindings alongside six views with ids. The static tables give mapBindings a twelve-slot
 * layout: the root in slot 0, the included tabs in slots 1 to 5 and the other views in slots 6 to
 * 11. The constructor passes those slots to the superclass. Each included binding is observed as a
 * local field, so a change in one raises its own dirty bit through onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings first handle this binding's own state,
 * then apply the same call to the five tabs.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityMain2BindingImpl extends ActivityMain2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes on index 0 means the five includes sit directly under the root. The three
        // parallel arrays give each include's layout name, its slot in the bindings array and its
        // layout resource, so position k in all three arrays describes the same include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"home_tab_item", "home_tab_item", "home_tab_item", "home_tab_item", "home_tab_item"}
            , new int[] {1, 2, 3, 4, 5}
            , new int[] {R.layout.home_tab_item,
                R.layout.home_tab_item,
                R.layout.home_tab_item,
                R.layout.home_tab_item,
                R.layout.home_tab_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 6 because slots 0 to 5 are taken by the root and the included tabs. The
        // largest, 11, must stay below the count 12 passed to mapBindings.
        sViewsWithIds.put(R.id.audioPlay, 6);
        sViewsWithIds.put(R.id.home_root_bg, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.home_tab_group, 9);
        sViewsWithIds.put(R.id.right_tap_layout, 10);
        sViewsWithIds.put(R.id.debug, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per tab. Slot numbers follow the
        // include order, not the field order: slot 1 is homeTab, 2 appsTab, 3 aiTab, 4 questsTab
        // and 5 settingTab.
        super(bindingComponent, root, 5
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[3]
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[2]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding makes each tab send its rebind requests to this binding, so the tabs
        // are executed through executeBindings below rather than on their own.
        setContainedBinding(this.aiTab);
        setContainedBinding(this.appsTab);
        setContainedBinding(this.homeTab);
        setContainedBinding(this.questsTab);
        setContainedBinding(this.settingTab);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the flag mapping's null entry, which stands for a full refresh. The
                // tabs are invalidated as well, so their own state is refreshed in the same pass.
                mDirtyFlags = 0x20L;
        }
        homeTab.invalidateAll();
        appsTab.invalidateAll();
        aiTab.invalidateAll();
        questsTab.invalidateAll();
        settingTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A tab can have pending work while this binding's own word is zero, so each tab is asked
        // in turn, and the first true answer ends the check.
        if (homeTab.hasPendingBindings()) {
            return true;
        }
        if (appsTab.hasPendingBindings()) {
            return true;
        }
        if (aiTab.hasPendingBindings()) {
            return true;
        }
        if (questsTab.hasPendingBindings()) {
            return true;
        }
        if (settingTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives each tab the same lifecycle owner as the parent for any
        // observation it does.
        super.setLifecycleOwner(lifecycleOwner);
        this.homeTab.setLifecycleOwner(lifecycleOwner);
        this.appsTab.setLifecycleOwner(lifecycleOwner);
        this.aiTab.setLifecycleOwner(lifecycleOwner);
        this.questsTab.setLifecycleOwner(lifecycleOwner);
        this.settingTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids differ from slot numbers: 0 is appsTab, 1 aiTab, 2 homeTab, 3 settingTab
        // and 4 questsTab. For example, onFieldChange(2, homeTab, 0) reaches onChangeHomeTab and
        // sets 0x4. An unknown id falls through to false, which means nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeAppsTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
            case 1 :
                return onChangeAiTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
            case 2 :
                return onChangeHomeTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
            case 3 :
                return onChangeSettingTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
            case 4 :
                return onChangeQuestsTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole included binding
    private boolean onChangeAppsTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding AppsTab, int fieldId) {
        // Only fieldId 0 marks the tab dirty and returns true. Other ids from the tab return
        // false, so they do not start a rebind of this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeAiTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding AiTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeHomeTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding HomeTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeSettingTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding SettingTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeQuestsTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding QuestsTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the tabs run. A change raised while the tabs
        // execute therefore sets a fresh bit, which a later pass picks up.
        synchronized(this) {
            mDirtyFlags = 0;
        }
            // executeBindingsOn runs each tab's pending bindings as part of this pass. The order
            // follows slots 1 to 5, not the order of the dirty bits.
            executeBindingsOn(homeTab);
            executeBindingsOn(appsTab);
            executeBindingsOn(aiTab);
            executeBindingsOn(questsTab);
            executeBindingsOn(settingTab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appsTab
        flag 1 (0x2L): aiTab
        flag 2 (0x4L): homeTab
        flag 3 (0x8L): settingTab
        flag 4 (0x10L): questsTab
        flag 5 (0x20L): null
    flag mapping end*/
}
