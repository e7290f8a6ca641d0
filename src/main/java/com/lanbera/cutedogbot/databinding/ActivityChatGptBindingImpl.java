/*
 * Concrete binding for activity_chat_gpt. It collects fifteen views in one mapBindings pass,
 * passes fourteen to the parent in alphabetical order, and keeps the root ConstraintLayout in
 * mboundView0. sViewsWithIds links each view id to its slot index. The binding cycle is a single
 * dirty bit set by invalidateAll and cleared by executeBindings, both under the instance lock.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityChatGptBindingImpl extends ActivityChatGptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 are in this table; the root is found separately and takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bg, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.help, 3);
        sViewsWithIds.put(R.id.title_cm_search_title, 4);
        sViewsWithIds.put(R.id.gpt_his, 5);
        sViewsWithIds.put(R.id.gpt_hot, 6);
        sViewsWithIds.put(R.id.gpt_line, 7);
        sViewsWithIds.put(R.id.tagLinearLayout, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.ll_personal, 11);
        sViewsWithIds.put(R.id.ll_chatgpt, 12);
        sViewsWithIds.put(R.id.iv_chat, 13);
        sViewsWithIds.put(R.id.tv_chat_start, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatGptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 15 entries: the root at 0 and fourteen views. For example,
        // R.id.recyclerview maps to 10, which the private constructor passes as recyclerview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChatGptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false, since nothing observable
        // is registered.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once located, and setRootTag then stores this binding on the root
        // so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every field is set. It turns the all-ones initial flag into 1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variables or observable fields need separate
                // tracking.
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
        boolean variableSet = true;
            // No variable fields exist, so the value is dropped and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only clears the flag, and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
