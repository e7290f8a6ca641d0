/*
 * Draws a rounded bar under the titles and slides it between them as the pager scrolls.
 * onPositionDataProvide hands in the bounds of every title. onPageScrolled then blends the bar's
 * edges, and optionally its color, between title position and title position + 1 using
 * positionOffset. It stores the result in mLineRect and invalidates, and onDraw only paints that
 * rectangle. Until position data arrives the list is empty, so scrolling draws nothing.
 */
package com.lanbera.cutedogbot.widget.indicator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IPagerIndicator;
import com.lanbera.cutedogbot.widget.indicator.model.PositionData;
import com.lanbera.cutedogbot.widget.indicator.titles.ArgbEvaluatorHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直线指示器：画在标题下方，滑动时从当前标题平移到下一个。
 * Mode MODE_MATCH_EDGE spans the whole title, MODE_WRAP_CONTENT its text, MODE_EXACTLY a line of
 * lineWidth centred on the title. yOffset lifts the line off the bottom edge.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private List<Integer> mColors = new ArrayList<>();
    /**
     * Defaults to 0, which is MODE_MATCH_EDGE.
     */
    private int mMode;
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
        // Half the height gives pill-shaped ends for the default size; later setLineHeight calls
        // leave this radius as it is.
        mRoundRadius = mLineHeight / 2f;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** 一个颜色：固定颜色；多个：按标题下标取，滑动时渐变 */
    public void setColors(Integer... colors) {
        // Arrays.asList gives a fixed-size list backed by the passed array, so colors cannot be
        // added to it afterwards.
        mColors = Arrays.asList(colors);
    }

    private float left(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) {
            return d.mContentLeft;
        }
        if (mMode == MODE_EXACTLY) {
            // In MODE_EXACTLY the bar is centred in the title: mLeft 100, width 80 and lineWidth
            // 30 give left 125 here and right 155 below.
            return d.mLeft + (d.width() - mLineWidth) / 2f;
        }
        return d.mLeft;
    }

    private float right(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) {
            return d.mContentRight;
        }
        if (mMode == MODE_EXACTLY) {
            return d.mLeft + (d.width() + mLineWidth) / 2f;
        }
        return d.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Both indexes are clamped into the list, so on the last page next equals current and the
        // bar stays put.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(last, position)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(last, position + 1)));
        if (!mColors.isEmpty()) {
            // Colors cycle by index: with three colors, position 4 uses color 1 and the next title
            // color 2; Math.abs keeps a negative position from giving a negative index.
            int c1 = mColors.get(Math.abs(position) % mColors.size());
            int c2 = mColors.get(Math.abs(position + 1) % mColors.size());
            // With no colors set, the paint keeps whatever color it already has.
            mPaint.setColor(ArgbEvaluatorHolder.eval(positionOffset, c1, c2));
        }
        // Linear blend of the edges: current left 125, next left 205 and offset 0.5 give 165.
        float l = left(current) + (left(next) - left(current)) * positionOffset;
        float r = right(current) + (right(next) - right(current)) * positionOffset;
        // The bar's bottom sits yOffset above the view's bottom: height 40, line height 6 and
        // yOffset 4 give top 30 and bottom 36.
        mLineRect.set(l, getHeight() - mLineHeight - mYOffset, r, getHeight() - mYOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
