/*
 * Builds GradientDrawable backgrounds (solid fills, outlines, gradients and rounded corners) and
 * sets them on views, and resolves colour resources through the application context. Each setter
 * creates a new drawable and replaces the view's whole background, so calls never combine: a later
 * call drops the fill or stroke set by an earlier one. The dp_180 corner radius and the dp_1
 * stroke width are read through ViewLayoutUtils.getDimensionDp with the view's context. Plain int
 * radius and width arguments are passed straight to GradientDrawable, which reads them as pixels.
 */
package com.lorvinix.lib.utlis;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvinix.lib.App;
import com.lorvinix.lib.R;

public class ViewColorUtils {

    /**
     * Two-colour arrays for the gradient setters. They are resolved through getColor when the
     * class is initialised, so App.Companion.getInstance() must already return the application
     * before any member of this class is first used.
     */
    public static  final int[] THEME_COLOR = new int[]{getColor(R.color.color_FFA600), getColor(R.color.color_FF8303)};
    public static  final int[] CARD_BG_COLOR = new int[]{getColor(R.color.color_card_149BE8), getColor(R.color.color_card_1A72F9)};

    public static void setGradientTopToBottomColor(View view, int []colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The dp_180 radius is large enough that short views get fully rounded ends.
        gradientDrawable.setCornerRadius(ViewLayoutUtils.getDimensionDp(view.getContext(), R.dimen.dp_180));
        gradientDrawable.setColors(colors);
        view.setBackground(gradientDrawable);
    }

    public static void setShapeSolid(View view, int colors, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(colors);
        view.setBackground(gradientDrawable);
    }

    public static void setShapeSolidRadii(View view, int colors, float[] cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // cornerRadius must hold eight values, an x and y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        gradientDrawable.setCornerRadii(cornerRadius);
        gradientDrawable.setColor(colors);
        view.setBackground(gradientDrawable);
    }

    /**
     * colors is the fill and strokeColor is the outline, whose width comes from the dp_1 dimension.
     */
    public static void setShapeStore180(View view, int colors, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ViewLayoutUtils.getDimensionDp(view.getContext(), R.dimen.dp_180));
        gradientDrawable.setColor(colors);
        gradientDrawable.setStroke(ViewLayoutUtils.getDimensionDp(view.getContext(), R.dimen.dp_1), strokeColor);
        view.setBackground(gradientDrawable);
    }

    public static void setShape180(View view, int colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ViewLayoutUtils.getDimensionDp(view.getContext(), R.dimen.dp_180));
        gradientDrawable.setColor(colors);
        view.setBackground(gradientDrawable);
    }

    /**
     * Draws an outline only. No fill colour is set, so the inside stays transparent.
     */
    public static void setStore180(View view, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ViewLayoutUtils.getDimensionDp(view.getContext(), R.dimen.dp_180));
        gradientDrawable.setStroke(ViewLayoutUtils.getDimensionDp(view.getContext(), R.dimen.dp_1), strokeColor);
        view.setBackground(gradientDrawable);
    }

    /**
     * stroke is used as a width as it is, not as a dimension id.
     */
    public static void setStore180(View view, int strokeColor, int stroke) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ViewLayoutUtils.getDimensionDp(view.getContext(), R.dimen.dp_180));
        gradientDrawable.setStroke(stroke, strokeColor);
        view.setBackground(gradientDrawable);
    }

    /**
     * Takes a pixel radius from the caller but always uses a dp_1 stroke width.
     */
    public static void setShapeStore(View view, int colors, int stroke_colors, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(colors);
        gradientDrawable.setStroke(ViewLayoutUtils.getDimensionDp(view.getContext(), R.dimen.dp_1), stroke_colors);
        view.setBackground(gradientDrawable);
    }

    public static void setShapeStore(View view, int colors, int stroke_colors, int cornerRadius, int stroke_width) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(colors);
        gradientDrawable.setStroke(stroke_width, stroke_colors);
        view.setBackground(gradientDrawable);
    }

    public static void setGradientTopToBottom(View view, int []colors, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable(); //默认 从上到下渐变
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColors(colors);
        view.setBackground(gradientDrawable);
    }

    /**
     * Default top-to-bottom gradient with a separate radius per corner, using the same eight-value
     * layout as setShapeSolidRadii.
     */
    public static void setGradientRadii(View view, int []colors, float[] cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(cornerRadius);
        gradientDrawable.setColors(colors);
        view.setBackground(gradientDrawable);
    }

    /**
     * storkWidthId is a dimension resource id, not a width. The stroke colour is always
     * color_card_64D5FF, whatever the gradient colours are.
     */
    public static void setGradientLeftToRight(View view, int []colors, int cornerRadius, int storkWidthId) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(ViewLayoutUtils.getDimensionDp(view.getContext(), storkWidthId), getColor(R.color.color_card_64D5FF));
        view.setBackground(gradientDrawable);
    }

    public static int getColor(int resId){
        // Resolved against the application context, so activity-level theme overrides do not
        // apply.
        return ContextCompat.getColor(App.Companion.getInstance(),resId);
    }
}
