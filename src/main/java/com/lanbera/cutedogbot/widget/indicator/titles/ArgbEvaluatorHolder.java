/*
 * Blends two packed ARGB colors channel by channel by a given fraction.
 */
package com.lanbera.cutedogbot.widget.indicator.titles;

public class ArgbEvaluatorHolder {

    public static int eval(float fractionPercent, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        // Each channel becomes start + fraction × (end − start), truncated toward zero; for
        // example, red 0 to 255 at 0.5 gives 127. A fraction of 0 returns startValue and 1 returns
        // endValue.
        return
                (startA + (int) (fractionPercent * (endA - startA))) << 24
                        | (startR + (int) (fractionPercent * (endR - startR))) << 16
                        | (startG + (int) (fractionPercent * (endG - startG))) << 8
                        | (startB + (int) (fractionPercent * (endB - startB)));
    }

}
