/*
 * Puts a window into sticky immersive full screen with the navigation and status bars hidden. It
 * also sets and clears FLAG_NOT_FOCUSABLE around showing a dialog, so the dialog's window does not
 * bring the bars back.
 */
package com.lorvinix.lib.utlis;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 隐藏导航栏、状态栏（沉浸式全屏）
 */
public class NavigationBarUtil {

    /**
     * The LAYOUT flags lay content out as if the bars were already hidden. IMMERSIVE_STICKY lets a
     * swipe show the bars briefly without leaving immersive mode.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * 隐藏底部导航栏
     */
    @SuppressWarnings("deprecation")
    public static void hideNavigationBar(Window window) {
        if (window == null) return;
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
        // Reapplies the flags whenever system UI visibility changes, so bars brought up by the
        // system are hidden again.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> decorView.setSystemUiVisibility(IMMERSIVE_FLAGS));
    }

    /**
     * 获取焦点时再次隐藏系统栏
     */
    @SuppressWarnings("deprecation")
    public static void hideSysUI(Window window) {
        if (window == null) return;
        window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    /**
     * 弹窗显示前设为不可获取焦点，显示时不会把导航栏带出来
     */
    public static void focusNotAle(Window window) {
        if (window == null) return;
        // The mask equals the value, so only the not-focusable bit is set and all other window
        // flags stay as they were.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * 弹窗显示后恢复可获取焦点
     */
    public static void clearFocusNotAle(Window window) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
