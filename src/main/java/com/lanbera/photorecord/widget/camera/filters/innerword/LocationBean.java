/*
 * Shared state for the watermark slide: draw reads showOsType, both flags and maxTime, and latches
 * startTime or twoStartTime on the first animated frame.
 */
package com.lanbera.photorecord.widget.camera.filters.innerword;

public class LocationBean {
    public float x;
    public float y;
    public int position;
    public int type;
    public int cropHeight;
    public long startTime = 0;
    public long twoStartTime = 0;
    /**
     * Divisor for slide progress, so it must be above zero.
     */
    public long maxTime = 500; // 动画时长 500毫秒
    public int bitmapHeight = 0;
    public boolean isShowAnimation = false;
    public boolean isShowOne = false;
    public int showOsType ;
    public LocationBean(float x, float y, int position, int type, int cropHeight) {
        this.x = x;
        this.y = y;
        this.position = position;
        this.type = type;
        this.cropHeight = cropHeight;
    }
}
