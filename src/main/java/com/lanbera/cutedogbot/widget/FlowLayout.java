/*
 * onMeasure and onLayout run the same row-breaking walk over the visible children, skipping GONE
 * ones. A child opens a new row when it is the first, or when its width plus margins would pass
 * the width inside the padding. onMeasure adds up the row heights and sets isMaxRow, and onLayout
 * places the children within the width it is given. The two agree only when that width matches the
 * measured one. Children must carry MarginLayoutParams, which the generate methods provide.
 */
package com.lanbera.cutedogbot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右依次排列，一行放不下时换到下一行。
 * With setMaxRows, children that would start a row beyond the limit are not shown, and
 * getIsMaxRow() reports that this happened.
 */
public class FlowLayout extends ViewGroup {
    private int maxRows = Integer.MAX_VALUE;
    private boolean isMaxRow;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 设置最大行数 */
    public void setMaxRows(int maxRows) {
        // Zero or a negative value means no limit.
        this.maxRows = maxRows <= 0 ? Integer.MAX_VALUE : maxRows;
        requestLayout();
    }

    public int getMaxRows() {
        return maxRows;
    }

    /** 是否有子控件因超出最大行数而未显示 */
    public boolean getIsMaxRow() {
        return isMaxRow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width nothing wraps, so all children share one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedHeight = 0;
        int maxLineWidth = 0;
        int rows = 0;
        isMaxRow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole parent spec with nothing used, so one child
            // may take the full width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: 300 px available, three children 120 px wide with margins, maxRows 1. The
            // first opens row 1, the second brings the row to 240, and the third would reach 360 >
            // 300 and needs row 2, so isMaxRow is set and the loop stops with one row.
            if (rows == 0 || lineWidth + w > available) {
                if (rows == maxRows) {
                    isMaxRow = true;
                    break;
                }
                // Adds the height of the row being closed; when the first row opens, lineHeight is
                // still 0, so nothing is added.
                usedHeight += lineHeight;
                rows++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
        }
        // Adds the last row, which the loop itself never closes.
        usedHeight += lineHeight;
        // An exact width is kept; otherwise the widest row plus padding is used, capped by an
        // AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int rows = 0;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x minus the left padding is the width already used on this row. Once hidden is set,
            // the row check is skipped and every later child is hidden too.
            if (!hidden && (rows == 0 || x - getPaddingLeft() + w > available)) {
                if (rows == maxRows) {
                    hidden = true;
                } else {
                    if (rows > 0) {
                        // The first row sits at the top padding; each later row moves down by the
                        // tallest child of the row before it.
                        y += lineHeight;
                    }
                    rows++;
                    x = getPaddingLeft();
                    lineHeight = 0;
                }
            }
            if (hidden) {
                // An empty frame keeps a hidden child from showing at an earlier position.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Required because measuring and layout cast every child's params to MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Existing margins are copied; other params keep only their width and height.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
