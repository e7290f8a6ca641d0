/*
 * Holds ratio identifiers and width-to-height ratios shared by the camera code, and keeps the
 * current target ratio in a mutable static.
 */
package com.lanbera.photorecord.widget.camera.ui.controller;

import com.lorvinix.lib.utlis.ViewLayoutUtils;

public class Constants {

    public static final String RATIO = "0";
    public static final String RATIO_16_9 = "1";
    public static final String RATIO_4_3 = "2";
    public static final String RATIO_1_1 = "3";

    public static final float rate16_9 = 1.777778f;
    public static final float rate4_3 = 1.333333f;
    public static final float rate1_1 = 1f;

    /**
     * Computed once when the class loads, as ViewLayoutUtils width over height. rate starts at
     * this value, and Camera2Provider copies it whenever initSize runs.
     */
    public static final float rate_full = ViewLayoutUtils.getWidth() / (ViewLayoutUtils.getHeight() * 1.0f);
    public static float rate = rate_full;

    public static  int currentScreenWidth = 1920;
    public static  int currentScreenHeight = 1080;
}
