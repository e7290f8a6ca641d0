/*
 * Draws a column of text rows and turns drags and flings into scrolling through the inner
 * WheelScroller; the middle row is the current entry and uses the selected paint. The scroller
 * holds one pixel scroll value. The current index is that value divided by the row height and
 * rounded, and the remainder shifts every row as it is drawn. onSizeChanged cuts the view into
 * three horizontal bands, so a row crossing the centre band's edge changes colour exactly there.
 * After a touch ends, the scroller animates to a row boundary, and computeScroll feeds each frame
 * back into scrollTo.
 */
package com.lanbera.cutedogbot.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 滚轮选择器：纵向排列的文字，中间一行为当前项；拖动或快速滑动后停在最近的一项。
 * 当前项每次改变都回调 OnWheelChangedListener。Subclasses change how a row is drawn
 * (drawItem) and the preferred height (getPrefHeight).
 */
public class WheelView extends View {
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Rect mClipRectTop = new Rect();
    protected final Rect mClipRectMiddle = new Rect();
    protected final Rect mClipRectBottom = new Rect();
    protected final WheelScroller mScroller;
    /** 可见行数 */
    protected int mItemCount = 5;
    /**
     * Row height in px, twice the text size: 18sp at a scaled density of 3 is 54px text and 108px
     * rows.
     */
    protected int mItemHeight;
    private final List<CharSequence> mEntries = new ArrayList<>();
    private OnWheelChangedListener mOnWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default text size is 18sp converted to pixels. Both paints centre text on x, so rows can
        // be drawn at the band's centre.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(size);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFFB2B2B2);
        mSelectedTextPaint.setTextSize(size);
        mSelectedTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedTextPaint.setColor(0xFFFFFFFF);
        mItemHeight = (int) (size * 2);
        mScroller = new WheelScroller(context);
    }

    public void setEntries(Collection<? extends CharSequence> entries) {
        mEntries.clear();
        if (entries != null) {
            mEntries.addAll(entries);
        }
        // Keeps the current index inside the new list: index 7 with 3 new entries moves to 2, and
        // an empty list gives 0. The listener fires if the index changes.
        mScroller.setCurrentIndex(Math.min(mScroller.getItemIndex(), Math.max(0, mEntries.size() - 1)));
        requestLayout();
        invalidate();
    }

    public int getItemSize() {
        return mEntries.size();
    }

    public CharSequence getItem(int index) {
        return index >= 0 && index < mEntries.size() ? mEntries.get(index) : null;
    }

    /** The text of row position, or null outside the entries. */
    protected CharSequence getCharSequence(int position) {
        return getItem(position);
    }

    public int getCurrentIndex() {
        return mScroller.getItemIndex();
    }

    public void setCurrentIndex(int index) {
        mScroller.setCurrentIndex(index);
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mOnWheelChangedListener = listener;
    }

    public float getTextSize() {
        return mTextPaint.getTextSize();
    }

    public void setTextSize(float px) {
        mTextPaint.setTextSize(px);
        mSelectedTextPaint.setTextSize(px);
        mItemHeight = (int) (px * 2);
        // Re-applying the same index recomputes the pixel scroll for the new row height.
        // onSizeChanged then rebuilds the bands around the new height before layout picks up the
        // new preferred size.
        mScroller.setCurrentIndex(mScroller.getItemIndex());
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setSelectedColor(int color) {
        mSelectedTextPaint.setColor(color);
        invalidate();
    }

    public void setVisibleItems(int count) {
        // At least one visible row.
        mItemCount = Math.max(1, count);
        requestLayout();
    }

    public int getPrefHeight() {
        // Example: 108px rows times 5 visible rows is 540, plus vertical padding.
        return mItemHeight * mItemCount + getPaddingTop() + getPaddingBottom();
    }

    public int getPrefWidth() {
        float widest = 0;
        for (CharSequence s : mEntries) {
            widest = Math.max(widest, mSelectedTextPaint.measureText(s, 0, s.length()));
        }
        // The widest entry rounded up, plus one row height of horizontal margin, plus padding.
        return (int) Math.ceil(widest) + mItemHeight + getPaddingLeft() + getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getPrefWidth(), widthMeasureSpec), resolveSize(getPrefHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centre band is one row tall and centred in the padded height. With h 540, no padding
        // and 108px rows, the bands are 0–216, 216–324 and 324–540.
        int centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2;
        int top = centerY - mItemHeight / 2;
        int bottom = top + mItemHeight;
        mClipRectTop.set(0, 0, w, top);
        mClipRectMiddle.set(0, top, w, bottom);
        mClipRectBottom.set(0, bottom, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int index = mScroller.getItemIndex();
        int offsetY = mScroller.getItemOffset();
        // Draws half the visible rows plus one on each side of the current row, so rows sliding in
        // at the edges are already drawn; 5 visible rows draws index-3 to index+3.
        int half = mItemCount / 2 + 1;
        for (int i = index - half; i <= index + half; i++) {
            drawItem(canvas, i, offsetY);
        }
    }

    /**
     * Draws row position; offsetY is how far (px) the wheel has scrolled past the current row.
     */
    protected void drawItem(Canvas canvas, int position, int offsetY) {
        CharSequence text = getCharSequence(position);
        if (text == null) {
            return;
        }
        float cx = mClipRectMiddle.centerX();
        // Row centre: the band centre moved by whole rows from the current index, minus the scroll
        // past it, so a positive offset moves every row up.
        float y = mClipRectMiddle.centerY() + (position - mScroller.getItemIndex()) * mItemHeight - offsetY;
        // Each row is drawn three times, each time clipped to one band. The part inside the centre
        // band uses the selected paint and the rest uses the plain paint.
        drawClipped(canvas, text, cx, y, mClipRectTop, mTextPaint);
        drawClipped(canvas, text, cx, y, mClipRectMiddle, mSelectedTextPaint);
        drawClipped(canvas, text, cx, y, mClipRectBottom, mTextPaint);
    }

    private void drawClipped(Canvas canvas, CharSequence text, float cx, float cy, Rect clip, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.save();
        canvas.clipRect(clip);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on cy.
        canvas.drawText(text, 0, text.length(), cx, cy - (fm.ascent + fm.descent) / 2f, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scroller declines touches only when there are no entries; only then does super
        // receive them.
        return mScroller.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        mScroller.computeScroll();
    }

    /** 记录滚动位置：当前项下标与相对它的偏移（像素，±半行以内） */
    protected class WheelScroller {
        private final OverScroller scroller;
        private VelocityTracker tracker;
        /**
         * Pixels scrolled from the first row, clamped to 0..(size-1)*rowHeight; scrollTo keeps
         * itemIndex in step with it.
         */
        private int scroll;
        private int itemIndex;
        private float lastY;

        WheelScroller(Context context) {
            scroller = new OverScroller(context);
        }

        public int getItemIndex() {
            return itemIndex;
        }

        public int getItemOffset() {
            // Stays within about half a row either way. With 108px rows, scroll 250 gives index
            // round(2.31) = 2 and offset 250 - 216 = 34.
            return scroll - itemIndex * mItemHeight;
        }

        void setCurrentIndex(int index) {
            // Stops any running fling so computeScroll does not move the wheel away again; the
            // index is clamped into the entries.
            scroller.forceFinished(true);
            int max = Math.max(0, mEntries.size() - 1);
            scrollTo(Math.max(0, Math.min(max, index)) * mItemHeight);
        }

        private void scrollTo(int y) {
            int max = Math.max(0, mEntries.size() - 1) * mItemHeight;
            scroll = Math.max(0, Math.min(max, y));
            // Rounding picks the nearest row, so the index switches halfway between rows; a zero
            // row height gives index 0.
            int index = mItemHeight == 0 ? 0 : Math.round(scroll / (float) mItemHeight);
            if (index != itemIndex) {
                int old = itemIndex;
                itemIndex = index;
                // Fires for drags, animation frames and programmatic sets alike, with the index
                // before and after the change.
                if (mOnWheelChangedListener != null) {
                    mOnWheelChangedListener.onChanged(WheelView.this, old, index);
                }
            }
            invalidate();
        }

        boolean onTouchEvent(MotionEvent event) {
            if (mEntries.isEmpty()) {
                return false;
            }
            if (tracker == null) {
                tracker = VelocityTracker.obtain();
            }
            tracker.addMovement(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    scroller.forceFinished(true);
                    lastY = event.getY();
                    if (getParent() != null) {
                        // Keeps a scrolling parent from taking over the vertical drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger up n pixels scrolls forward n pixels. lastY advances on
                    // every event, so each step is relative to the previous one.
                    scrollTo(scroll + (int) (lastY - event.getY()));
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Velocity in pixels per second.
                    tracker.computeCurrentVelocity(1000);
                    int vy = (int) tracker.getYVelocity();
                    tracker.recycle();
                    tracker = null;
                    int max = Math.max(0, mEntries.size() - 1) * mItemHeight;
                    // Above 300 px/s the wheel flings, with the velocity negated because dragging
                    // down scrolls back. The fling's end is rounded to the nearest row and
                    // clamped, so it stops on a row.
                    if (Math.abs(vy) > 300) {
                        scroller.fling(0, scroll, 0, -vy, 0, 0, 0, max);
                        int end = Math.round(scroller.getFinalY() / (float) mItemHeight) * mItemHeight;
                        scroller.setFinalY(Math.max(0, Math.min(max, end)));
                    } else {
                        // A slower release settles over 200 ms onto the current index's row; for
                        // example scroll 250 returns to 216.
                        scroller.startScroll(0, scroll, 0, itemIndex * mItemHeight - scroll, 200);
                    }
                    // Schedules a frame so computeScroll starts stepping the animation.
                    postInvalidateOnAnimation();
                    return true;
                default:
                    return true;
            }
        }

        void computeScroll() {
            if (scroller.computeScrollOffset()) {
                // Each animation step goes through scrollTo, so clamping and index changes apply
                // just as during a drag.
                scrollTo(scroller.getCurrY());
                postInvalidateOnAnimation();
            }
        }
    }
}
