/*
 * Concrete binding for fragment_home that locates the layout's views once, wires five included tab
 * bindings as children, and keeps parent and children in step on invalidation, pending checks,
 * lifecycle changes and rebinding. mapBindings walks the inflated tree and fills a 23-slot array
 * using the include table and the id table from the static block; the constructor hands those
 * slots to the superclass in field order. A long bit set, mDirtyFlags, records which tabs changed
 * and whether a full rebind is due; it is set on invalidation and cleared by executeBindings,
 * which then flushes each tab.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.BR;
import com.lanbera.cutedogbot.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root ConstraintLayout, hosts five home_tab_item includes stored at slots 1,
        // 2, 8, 15 and 18; these numbers must match the casts in the private constructor, e.g.
        // slot 8 becomes homeTab.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"home_tab_item", "home_tab_item", "home_tab_item", "home_tab_item", "home_tab_item"},
            new int[] {1, 2, 8, 15, 18},
            new int[] {R.layout.home_tab_item, R.layout.home_tab_item, R.layout.home_tab_item, R.layout.home_tab_item, R.layout.home_tab_item});
        // Views with an id but no binding expression get their slot from this table; together with
        // slot 0 and the five include slots it covers all 23 slots, 0 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connect_loona, 3);
        sViewsWithIds.put(R.id.connect_remote, 4);
        sViewsWithIds.put(R.id.home_community, 5);
        sViewsWithIds.put(R.id.home_help, 6);
        sViewsWithIds.put(R.id.home_pag_layout, 7);
        sViewsWithIds.put(R.id.home_tab_group, 9);
        sViewsWithIds.put(R.id.iv_robot_os, 10);
        sViewsWithIds.put(R.id.ll_connect_os, 11);
        sViewsWithIds.put(R.id.loonas_image, 12);
        sViewsWithIds.put(R.id.loonas_tip, 13);
        sViewsWithIds.put(R.id.next_look, 14);
        sViewsWithIds.put(R.id.quests_tip, 16);
        sViewsWithIds.put(R.id.right_tab_layout, 17);
        sViewsWithIds.put(R.id.stop_server, 19);
        sViewsWithIds.put(R.id.switch_loona, 20);
        sViewsWithIds.put(R.id.tips, 21);
        sViewsWithIds.put(R.id.wifi_name, 22);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 23 must be the highest slot plus one, or reading bindings[22] below would
        // go past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observed-field slot per included tab, matching the localFieldId cases
        // 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[1]
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.lanbera.cutedogbot.databinding.HomeTabItemBinding) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        this.constraintLayout.setTag(null);
        // Marks each tab binding as owned by this one, so a rebind a tab requests is routed
        // through this binding.
        setContainedBinding(this.aiTab);
        setContainedBinding(this.appsTab);
        setContainedBinding(this.homeTab);
        setContainedBinding(this.questsTab);
        setContainedBinding(this.settingTab);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Schedules the first bind; without it the tabs would not be bound until something else
        // invalidated them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x10 stand for aiTab, appsTab, homeTab, questsTab and settingTab in
                // that order; 0x20 is the whole-layout bit, so assigning it replaces any tab bits
                // already set.
                mDirtyFlags = 0x20L;
        }
        // Each tab is invalidated too, since executeBindings only flushes what the tabs themselves
        // have pending.
        aiTab.invalidateAll();
        appsTab.invalidateAll();
        homeTab.invalidateAll();
        questsTab.invalidateAll();
        settingTab.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding's own flags are set or any tab still has work; the first source
     * found wins and later tabs are not asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aiTab.hasPendingBindings()) {
            return true;
        }
        if (appsTab.hasPendingBindings()) {
            return true;
        }
        if (homeTab.hasPendingBindings()) {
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
        // Passes the same owner to every tab so their LiveData observers follow one lifecycle; a
        // null owner is forwarded as is.
        super.setLifecycleOwner(lifecycleOwner);
        aiTab.setLifecycleOwner(lifecycleOwner);
        appsTab.setLifecycleOwner(lifecycleOwner);
        homeTab.setLifecycleOwner(lifecycleOwner);
        questsTab.setLifecycleOwner(lifecycleOwner);
        settingTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot: localFieldId 2, for instance, lands in onChangeHomeTab; an id
        // outside 0 to 4 is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAiTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
            case 1 :
                return onChangeAppsTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
            case 2 :
                return onChangeHomeTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
            case 3 :
                return onChangeQuestsTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
            case 4 :
                return onChangeSettingTab((com.lanbera.cutedogbot.databinding.HomeTabItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the tab dirty, here setting 0x1; any other field
     * id returns false so no rebind is requested for it.
     */
    private boolean onChangeAiTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding AiTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppsTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding AppsTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding HomeTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestsTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding QuestsTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingTab(com.lanbera.cutedogbot.databinding.HomeTabItemBinding SettingTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before work starts, so a change that arrives during the
        // tab flushes sets new bits and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions of its own are evaluated; binding only flushes the five tabs, in the same
        // order used elsewhere.
        executeBindingsOn(aiTab);
        executeBindingsOn(appsTab);
        executeBindingsOn(homeTab);
        executeBindingsOn(questsTab);
        executeBindingsOn(settingTab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
