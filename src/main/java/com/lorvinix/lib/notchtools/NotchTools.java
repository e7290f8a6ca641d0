/*
 * Reads the display cutout from the window's root insets, available from Android P, to tell
 * whether a cutout exists and how deep it is. It can also set a window to full screen laid out
 * into the short-edge cutout area. One shared instance is handed out by getFullScreenTools.
 */
package com.lorvinix.lib.notchtools;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 刘海屏判断和全屏适配（Android P 起的 DisplayCutout）
 */
public class NotchTools {

    private static final NotchTools FULL_SCREEN_TOOLS = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return FULL_SCREEN_TOOLS;
    }

    public boolean isNotchScreen(Window window) {
        return getDisplayCutout(window) != null;
    }

    /**
     * 刘海高度（px），没有刘海为 0
     */
    public int getNotchHeight(Window window) {
        DisplayCutout cutout = getDisplayCutout(window);
        if (cutout == null) return 0;
        // The largest safe inset on any side is used, so a side cutout in landscape still counts;
        // top 80 and the others 0 gives 80.
        return Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()),
                Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
    }

    /**
     * 全屏显示，内容延伸到刘海区域
     */
    public void fullScreenUseStatus(Window window) {
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            // SHORT_EDGES lets content extend into cutouts on the short edges; below P only the
            // fullscreen flag is set.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    private DisplayCutout getDisplayCutout(Window window) {
        // Without a window or below P there is no cutout to read, so the callers answer false and
        // 0.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null;
        View decorView = window.getDecorView();
        // getRootWindowInsets is null before the view is attached, so calling too early reports no
        // cutout.
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
