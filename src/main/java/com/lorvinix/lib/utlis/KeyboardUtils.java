/*
 * Hides the soft keyboard for a view or an activity. It also removes a keyboard-height layout
 * listener that is kept as a tag on the activity's content view.
 */
package com.lorvinix.lib.utlis;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtils {

    /**
     * Tag key under which the content view holds its OnGlobalLayoutListener; unregister reads and
     * clears the tag with this same key.
     */
    private static final int TAG_SOFT_INPUT_LISTENER = -8;

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view is used, because hiding needs only a window token
        // from the activity's window.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(view);
    }

    /**
     * 移除页面上注册的软键盘高度变化监听
     */
    public static void unregisterSoftInputChangedListener(Activity activity) {
        if (activity == null) return;
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object listener = contentView.getTag(TAG_SOFT_INPUT_LISTENER);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            // Clearing the tag means a second call finds nothing and does nothing.
            contentView.setTag(TAG_SOFT_INPUT_LISTENER, null);
        }
    }
}
