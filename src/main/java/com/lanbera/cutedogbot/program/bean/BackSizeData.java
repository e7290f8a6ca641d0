package com.lanbera.cutedogbot.program.bean;

/**
 * Width in dp that the page gives the back button (jsType 22).
 */
public class BackSizeData {

    private float width;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
