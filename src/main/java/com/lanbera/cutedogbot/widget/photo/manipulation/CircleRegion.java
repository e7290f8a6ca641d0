/*
 * Immutable circle in screen coordinates, with all three values fixed by the constructor.
 */
package com.lanbera.cutedogbot.widget.photo.manipulation;

/**
 * 圆形区域（屏幕坐标）：圆心与半径。
 */
public class CircleRegion {
    public final int centerX;
    public final int centerY;
    public final int radius;

    public CircleRegion(int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
