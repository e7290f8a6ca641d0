/*
 * Holds the state of one watermark as plain mutable fields, each behind a getter and setter. No
 * method checks or derives a value, so callers must keep related fields consistent, such as a
 * bitmap and the texture made from it.
 */
package com.lanbera.photorecord.widget.video.ui.water;

import android.graphics.Bitmap;

/**
 * One watermark drawn by WaterSignature: its bitmap, texture, place, size and timing.
 * fromType: 2 fixed text, 3 growing, 4 fixed with time, 5 full frame for maxTime.
 */
public class WaterBean {
    /**
     * Starts at the Java default 0, which matches none of the listed types until a setter runs.
     */
    private int fromType;
    private String content;
    private Bitmap bitmap;
    /**
     * Only the id is stored; this class neither creates nor deletes the GL texture it names.
     */
    private int textureId;
    private int endX;
    private int endY;
    private int maxWidth;
    private int maxHeight;
    /**
     * Both timing fields are plain longs with no unit fixed here, so every user must agree on one
     * unit.
     */
    private long maxTime;
    private long startTime;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getEndX() {
        return endX;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public int getEndY() {
        return endY;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
