package com.lanbera.cutedogbot.widget.refresh;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.lanbera.cutedogbot.widget.refresh.callback.GridItemDecorationCallback;

/**
 * Fluent builder. build() passes this builder itself, so setters called after build() still change
 * the decoration's spacing, flags and color.
 */
public class CustomGridBuilder {
    /**
     * 0 means unset for both color and colorRes, so a color value of 0 counts as no color.
     */
    protected static final int NO_COLOR_ID = 0;

    GridItemDecorationCallback gridItemDecorationCallback;

    /**
     * 每个格子间的间隔
     */
    float space = 0;
    boolean includeEdge;

    /**
     * 间隔颜色
     */
    @ColorInt
    int color = NO_COLOR_ID;
    @ColorRes
    int colorRes = NO_COLOR_ID;

    /**
     * Whether the blank cells after the last item of a row are filled
     */
    boolean includeLineBlank;
    final Context context;

    /**
     * Grid builder.
     *
     * @param context Context
     */
    public CustomGridBuilder(Context context) {
        this.context = context;
    }

    /**
     * Set grid item decoration callback
     *
     * @param callback grid item decoration callback
     * @return Grid Builder
     */
    public CustomGridBuilder setGridItemDecorationCallback(GridItemDecorationCallback callback) {
        this.gridItemDecorationCallback = callback;
        return this;
    }

    /**
     * Set decoration paint width
     *
     * @param dpVal width in dp
     * @return Grid Builder
     */
    public CustomGridBuilder setSpace(float dpVal) {
        // Stored in pixels, using the display density at call time. At density 2.0, setSpace(5)
        // stores 10.
        this.space = dp2px(dpVal);
        return this;
    }

    /**
     * Set whether there is a margin around the grid edges
     *
     * @param includeEdge whether there is a margin around the grid edges
     * @return Grid Builder
     */
    public CustomGridBuilder setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    /**
     * Set decoration color value
     *
     * @param color decoration color value
     * @return Grid Builder
     */
    public CustomGridBuilder setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    /**
     * Set color resource id
     *
     * @param colorRes color resource id
     * @return Grid Builder
     */
    public CustomGridBuilder setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    /**
     * Fill the blank cells after the last item of a row.
     *
     * @param status whether to fill
     * @return GridBuilder
     */
    public CustomGridBuilder setIncludeLineBlank(boolean status) {
        this.includeLineBlank = status;
        return this;
    }

    /**
     * Build supply item decoration
     *
     * @return {@link CustomGridItemDecoration}
     */
    public CustomGridItemDecoration build() {
        return new CustomGridItemDecoration(this);
    }

    @ColorInt
    int getColor() {
        // A color resource takes priority over a plain color. If the resource is not found, the
        // plain color is used.
        if (this.colorRes != NO_COLOR_ID) {
            try {
                return context.getColor(colorRes);
            } catch (Resources.NotFoundException e) {
                // fall back to the color value
            }
        }
        return this.color;
    }

    /**
     * DP to PX.
     *
     * @param dp DP value
     * @return Pixel float value
     */
    protected float dp2px(float dp) {
        // The result is an unrounded float; the decoration rounds each share itself.
        Resources resource = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resource.getDisplayMetrics());
    }
}
