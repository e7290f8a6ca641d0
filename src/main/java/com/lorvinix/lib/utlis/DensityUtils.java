/*
 * Converts between dp, sp and pixels with the resource display metrics, rounding to the nearest
 * int. It also reports the screen size, either from those metrics or as the display's real size.
 */
package com.lorvinix.lib.utlis;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸和单位换算
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, int spValue) {
        // scaledDensity includes the user's font scale, unlike density.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, int pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 应用可用宽度
     */
    public static int getWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // widthPixels leaves out space taken by system bars, so it can be smaller than
        // getFullWidth.
        return metrics.widthPixels;
    }

    /**
     * 屏幕真实宽度（含导航栏）
     */
    public static int getFullWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getFullHeight(Context context) {
        return getRealSize(context).y;
    }

    @SuppressWarnings("deprecation")
    private static Point getRealSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealSize fills the point with the full display size, system decorations included.
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
