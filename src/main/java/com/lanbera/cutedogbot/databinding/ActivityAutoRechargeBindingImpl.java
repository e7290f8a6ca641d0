/*
 * Implements the auto-recharge screen binding for a layout that declares no variables. Two static
 * tables map the layout's include tags and id'd views to slots in a 41-entry array, mapBindings
 * fills that array from the inflated tree, and the private constructor passes the slots to the
 * parent in field order. The only mutable state is the mDirtyFlags word: each of the nine included
 * bindings owns one bit, set when that include reports a whole-object change, and bit 9 (0x200)
 * marks a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to all nine includes, so the nested rows follow this binding's lifecycle and
 * refresh cycle.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbera.cutedogbot.BR;
import com.lanbera.cutedogbot.R;

public class ActivityAutoRechargeBindingImpl extends ActivityAutoRechargeBinding {

    /**
     * Tells mapBindings which slots hold included layouts rather than plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 41 is the total slot count, and it must equal the size passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // The includes sit under the view at slot 1, and the three arrays are read in parallel.
        // Entry i gives the include's layout name, its slot and its layout resource: slot 3 is an
        // auto_recharge_switch_item and slot 4 an auto_recharge_item. The constructor's casts for
        // bindings[3] through bindings[11] depend on this pairing.
        sIncludes.setIncludes(1, 
            new String[] {"auto_recharge_switch_item", "auto_recharge_item", "auto_recharge_switch_item", "auto_recharge_item", "auto_recharge_item", "auto_recharge_switch_item", "auto_recharge_item", "auto_recharge_switch_item", "auto_recharge_item"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {com.lanbera.cutedogbot.R.layout.auto_recharge_switch_item, com.lanbera.cutedogbot.R.layout.auto_recharge_item, com.lanbera.cutedogbot.R.layout.auto_recharge_switch_item,
                com.lanbera.cutedogbot.R.layout.auto_recharge_item, com.lanbera.cutedogbot.R.layout.auto_recharge_item, com.lanbera.cutedogbot.R.layout.auto_recharge_switch_item,
                com.lanbera.cutedogbot.R.layout.auto_recharge_item, com.lanbera.cutedogbot.R.layout.auto_recharge_switch_item, com.lanbera.cutedogbot.R.layout.auto_recharge_item});
        // Maps each view id resource to its slot, covering slot 2 and slots 12 to 40. Slots 0 and
        // 1 are not listed here, and slots 3 to 11 come from sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.recharge_connect_ques_tv, 12);
        sViewsWithIds.put(R.id.left_auto_recharge_layout, 13);
        sViewsWithIds.put(R.id.left_auto_recharge_switch, 14);
        sViewsWithIds.put(R.id.left_auto_shichu_layout, 15);
        sViewsWithIds.put(R.id.left_auto_shichu_switch, 16);
        sViewsWithIds.put(R.id.right_layout, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.auto_recharge_group, 19);
        sViewsWithIds.put(R.id.auto_recharge_bg1, 20);
        sViewsWithIds.put(R.id.auto_recharge_line1, 21);
        sViewsWithIds.put(R.id.auto_recharge_line2, 22);
        sViewsWithIds.put(R.id.auto_recharge_game_hit, 23);
        sViewsWithIds.put(R.id.auto_recharge_game_check, 24);
        sViewsWithIds.put(R.id.auto_recharge_bg2, 25);
        sViewsWithIds.put(R.id.auto_recharge_line3, 26);
        sViewsWithIds.put(R.id.auto_shichu_group, 27);
        sViewsWithIds.put(R.id.auto_shichu_bg1, 28);
        sViewsWithIds.put(R.id.auto_shichu_line1, 29);
        sViewsWithIds.put(R.id.auto_shichu_bg2, 30);
        sViewsWithIds.put(R.id.auto_shichu_line2, 31);
        sViewsWithIds.put(R.id.save_setting, 32);
        sViewsWithIds.put(R.id.confirm_progressBar, 33);
        sViewsWithIds.put(R.id.tv_save, 34);
        sViewsWithIds.put(R.id.vw_toast, 35);
        sViewsWithIds.put(R.id.tv_toast, 36);
        sViewsWithIds.put(R.id.iv_toast_cancel, 37);
        sViewsWithIds.put(R.id.setting_loona_card, 38);
        sViewsWithIds.put(R.id.setting_loona_recyclerView, 39);
        sViewsWithIds.put(R.id.zhanwei, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once and fills a 41-slot array, using sIncludes and
     * sViewsWithIds to decide what goes in each slot.
     */
    public ActivityAutoRechargeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Split from the public constructor so that the mapped array can be indexed while the super
     * call's arguments are built.
     */
    private ActivityAutoRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local fields and matches onFieldChange cases 0 to 8. Each index must
        // agree with the static tables: auto_recharge_bg1 maps to slot 20, and bindings[20] is the
        // first view argument, autoRechargeBg1.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) bindings[4]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding) bindings[3]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding) bindings[5]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) bindings[11]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding) bindings[10]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding) bindings[8]
            , (com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.view.View) bindings[40]
            );
        // Links each nested binding to this one, so that a rebind requested by a child is routed
        // through this binding's refresh instead of running on its own.
        setContainedBinding(this.autoRechargeDimianInclude);
        setContainedBinding(this.autoRechargeDimianMinInclude);
        setContainedBinding(this.autoRechargeLowInclude);
        setContainedBinding(this.autoRechargeNohudongInclude);
        setContainedBinding(this.autoShichuChargeInclude);
        setContainedBinding(this.autoShichuHelloHitInclude);
        setContainedBinding(this.autoShichuHelloSwitchInclude);
        setContainedBinding(this.autoShichuSwitchInclude);
        setContainedBinding(this.autoShichuWuraoInclude);
        // Slot 1 has no public field, so it is read from the mapped array here after the super
        // call.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // The tags on the root and slot-1 views are cleared after mapping, leaving them null for
        // other use.
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        // Stores this binding on the root view, so that later lookups for that view find this
        // instance.
        setRootTag(root);
        // Schedules the first binding pass for this binding and all nine includes as soon as
        // construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any per-include bits are replaced by the single full-refresh
        // bit 0x200.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Each include is invalidated as well, because this binding has no views of its own to
        // refresh and its pass only forwards to them.
        autoRechargeLowInclude.invalidateAll();
        autoRechargeDimianInclude.invalidateAll();
        autoRechargeNohudongInclude.invalidateAll();
        autoRechargeDimianMinInclude.invalidateAll();
        autoShichuWuraoInclude.invalidateAll();
        autoShichuSwitchInclude.invalidateAll();
        autoShichuChargeInclude.invalidateAll();
        autoShichuHelloSwitchInclude.invalidateAll();
        autoShichuHelloHitInclude.invalidateAll();
        // Schedules executeBindings; the mark above must be set before this call or the scheduled
        // pass could find nothing pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock, and the includes are then asked one by one
        // outside it. The method returns true at the first pending source found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (autoRechargeLowInclude.hasPendingBindings()) {
            return true;
        }
        if (autoRechargeDimianInclude.hasPendingBindings()) {
            return true;
        }
        if (autoRechargeNohudongInclude.hasPendingBindings()) {
            return true;
        }
        if (autoRechargeDimianMinInclude.hasPendingBindings()) {
            return true;
        }
        if (autoShichuWuraoInclude.hasPendingBindings()) {
            return true;
        }
        if (autoShichuSwitchInclude.hasPendingBindings()) {
            return true;
        }
        if (autoShichuChargeInclude.hasPendingBindings()) {
            return true;
        }
        if (autoShichuHelloSwitchInclude.hasPendingBindings()) {
            return true;
        }
        if (autoShichuHelloHitInclude.hasPendingBindings()) {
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
        // Passes the same owner to each include, so observers set up there use the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        autoRechargeLowInclude.setLifecycleOwner(lifecycleOwner);
        autoRechargeDimianInclude.setLifecycleOwner(lifecycleOwner);
        autoRechargeNohudongInclude.setLifecycleOwner(lifecycleOwner);
        autoRechargeDimianMinInclude.setLifecycleOwner(lifecycleOwner);
        autoShichuWuraoInclude.setLifecycleOwner(lifecycleOwner);
        autoShichuSwitchInclude.setLifecycleOwner(lifecycleOwner);
        autoShichuChargeInclude.setLifecycleOwner(lifecycleOwner);
        autoShichuHelloSwitchInclude.setLifecycleOwner(lifecycleOwner);
        autoShichuHelloHitInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 8 are the listener slots of the nine includes, and each case sets the
        // bit with the same number in the flag mapping. Any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAutoRechargeLowInclude((com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding) object, fieldId);
            case 1 :
                return onChangeAutoShichuSwitchInclude((com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding) object, fieldId);
            case 2 :
                return onChangeAutoShichuHelloSwitchInclude((com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding) object, fieldId);
            case 3 :
                return onChangeAutoShichuChargeInclude((com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) object, fieldId);
            case 4 :
                return onChangeAutoShichuHelloHitInclude((com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) object, fieldId);
            case 5 :
                return onChangeAutoRechargeDimianInclude((com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) object, fieldId);
            case 6 :
                return onChangeAutoRechargeNohudongInclude((com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding) object, fieldId);
            case 7 :
                return onChangeAutoRechargeDimianMinInclude((com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) object, fieldId);
            case 8 :
                return onChangeAutoShichuWuraoInclude((com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a whole-object change, marks this include dirty. For example, such a change on
     * autoShichuChargeInclude comes in as case 3 and ORs in 0x8. Changes to a single property
     * return false and are left to the include itself.
     */
    private boolean onChangeAutoRechargeLowInclude(com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding AutoRechargeLowInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the include listed as flag 1; it ORs in 0x2.
     */
    private boolean onChangeAutoShichuSwitchInclude(com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding AutoShichuSwitchInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the include listed as flag 2; it ORs in 0x4.
     */
    private boolean onChangeAutoShichuHelloSwitchInclude(com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding AutoShichuHelloSwitchInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoShichuChargeInclude(com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding AutoShichuChargeInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the include listed as flag 4; it ORs in 0x10.
     */
    private boolean onChangeAutoShichuHelloHitInclude(com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding AutoShichuHelloHitInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the include listed as flag 5; it ORs in 0x20.
     */
    private boolean onChangeAutoRechargeDimianInclude(com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding AutoRechargeDimianInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the include listed as flag 6; it ORs in 0x40.
     */
    private boolean onChangeAutoRechargeNohudongInclude(com.lanbera.cutedogbot.databinding.AutoRechargeSwitchItemBinding AutoRechargeNohudongInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the include listed as flag 7; it ORs in 0x80.
     */
    private boolean onChangeAutoRechargeDimianMinInclude(com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding AutoRechargeDimianMinInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the include listed as flag 8; it ORs in 0x100.
     */
    private boolean onChangeAutoShichuWuraoInclude(com.lanbera.cutedogbot.databinding.AutoRechargeItemBinding AutoShichuWuraoInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the includes run, so a change reported during this pass
        // sets fresh bits and leads to another pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings in place. This binding has no
        // expressions of its own, so this forwarding is the whole pass.
        executeBindingsOn(autoRechargeLowInclude);
        executeBindingsOn(autoRechargeDimianInclude);
        executeBindingsOn(autoRechargeNohudongInclude);
        executeBindingsOn(autoRechargeDimianMinInclude);
        executeBindingsOn(autoShichuWuraoInclude);
        executeBindingsOn(autoShichuSwitchInclude);
        executeBindingsOn(autoShichuChargeInclude);
        executeBindingsOn(autoShichuHelloSwitchInclude);
        executeBindingsOn(autoShichuHelloHitInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autoRechargeLowInclude
        flag 1 (0x2L): autoShichuSwitchInclude
        flag 2 (0x4L): autoShichuHelloSwitchInclude
        flag 3 (0x8L): autoShichuChargeInclude
        flag 4 (0x10L): autoShichuHelloHitInclude
        flag 5 (0x20L): autoRechargeDimianInclude
        flag 6 (0x40L): autoRechargeNohudongInclude
        flag 7 (0x80L): autoRechargeDimianMinInclude
        flag 8 (0x100L): autoShichuWuraoInclude
        flag 9 (0x200L): null
    flag mapping end*/
}
