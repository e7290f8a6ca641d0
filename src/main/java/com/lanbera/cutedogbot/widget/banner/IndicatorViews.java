/*
 * Draws a centred row of page markers that follows a pager's callbacks. Setters only store values;
 * notifyDataChanged applies them by clamping the position, resetting the offset and remeasuring.
 * onPageSelected updates currentPosition and offset, and so does onPageScrolled outside slide mode
 * 0. onDraw turns that state into a width and a colour for each slot.
 */
package com.lanbera.cutedogbot.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 轮播指示器：每页一个圆角条，当前页用选中色和选中宽度。
 * Slide mode 0 jumps on page selection; any other mode follows the scroll offset, widening the
 * entering slider as the leaving one narrows. Indicator style 0 draws circles, others rounded bars.
 */
public class IndicatorViews extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Default colours: half-transparent white for normal slots and opaque white for the checked
     * slot.
     */
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private float sliderGap;
    private int slideMode;
    /**
     * Any value other than 0, including this default, draws rounded bars.
     */
    private int indicatorStyle = 4;
    private int pageSize;
    private int currentPosition;
    private float offset;

    public IndicatorViews(Context context) {
        this(context, null);
    }

    public IndicatorViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalWidth = dp(5);
        checkedWidth = dp(14);
        sliderHeight = dp(5);
        sliderGap = dp(5);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    /**
     * Takes pixels, not dp, and also sets the gap equal to the normal width; for example, (10, 28)
     * gives 10 px slots spaced 10 px apart.
     */
    public void setSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        this.sliderGap = normalWidth;
    }

    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /** 应用以上设置并重绘 */
    public void notifyDataChanged() {
        // Keeps the position valid when the page count shrinks; for example, position 5 with 3
        // pages restarts at 0.
        if (currentPosition >= pageSize) {
            currentPosition = 0;
        }
        offset = 0;
        // requestLayout is needed because the measured width depends on pageSize and on the slot
        // widths.
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode != 0 && pageSize > 0) {
            // The modulo maps the positions of a looping pager to slots: position 7 with 3 pages
            // is slot 1.
            currentPosition = position % pageSize;
            offset = positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (pageSize > 0) {
            currentPosition = position % pageSize;
            offset = 0;
            invalidate();
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float totalWidth() {
        // One checked width plus a normal width and a gap for each other slot. With the defaults
        // at density 2 and 4 pages this is 3 × (10 + 10) + 28 = 88 px. During a scroll the leaving
        // and entering slots still add up to normalWidth + checkedWidth, so this total holds
        // throughout.
        return pageSize <= 0 ? 0 : (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize((int) Math.ceil(totalWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 0) {
            return;
        }
        // Centred within the full view width and height; padding is not subtracted here.
        float x = (getWidth() - totalWidth()) / 2f;
        float top = (getHeight() - sliderHeight) / 2f;
        // Wraps to slot 0, so scrolling away from the last page grows the first marker.
        int next = (currentPosition + 1) % pageSize;
        for (int i = 0; i < pageSize; i++) {
            float fraction = 0f;
            if (i == currentPosition) {
                // Example: with offset 0.3 the current slot gets fraction 0.7 (22.6 px at the
                // defaults) and the next slot gets 0.3 (15.4 px). The colour flips when a fraction
                // reaches 0.5.
                fraction = 1f - offset;
            } else if (i == next && offset > 0) {
                fraction = offset;
            }
            float w = normalWidth + (checkedWidth - normalWidth) * fraction;
            paint.setColor(fraction >= 0.5f ? checkedColor : normalColor);
            rect.set(x, top, x + w, top + sliderHeight);
            if (indicatorStyle == 0) {
                // The radius is half the smaller of width and height, so a wider checked slot
                // still draws a circle of the same size, centred in its slot.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(w, sliderHeight) / 2f, paint);
            } else {
                canvas.drawRoundRect(rect, sliderHeight / 2f, sliderHeight / 2f, paint);
            }
            x += w + sliderGap;
        }
    }
}
