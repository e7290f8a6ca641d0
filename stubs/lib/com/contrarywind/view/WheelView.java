// Stand-in for the contrarywind WheelView library's WheelView (com.contrarywind.view, not served):
// a vertical picker wheel. The centre row is the current item; dragging or flinging scrolls the
// rows, the wheel settles on the nearest row and then reports it to the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Rows are drawn flat and the list never wraps round; contrarywind's WheelView draws the rows on a
 * curve and can run cyclically through setCyclic, which this stub lacks.
 */
public class WheelView extends View {
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int currentItem;
    /** Scroll offset of the wheel in pixels; item i is centred at i * itemHeight. */
    private int scrollOffset;
    private float lastY;
    private int reportedItem = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        outerPaint.setTextSize(size);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(size);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    private int itemHeight() {
        return Math.max(1, (int) (centerPaint.getTextSize() * lineSpacingMultiplier));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        setCurrentItem(currentItem);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects index (kept inside the item count once items exist) without calling the listener. */
    public void setCurrentItem(int index) {
        int count = count();
        if (count > 0) {
            index = Math.max(0, Math.min(index, count - 1));
        }
        currentItem = Math.max(0, index);
        reportedItem = currentItem;
        scrollOffset = currentItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Rows shown at once (odd counts keep the current row in the middle). */
    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        outerPaint.setTypeface(typeface);
        centerPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = itemHeight() * visibleCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        int h = itemHeight();
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, dividerPaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, dividerPaint);
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor((scrollOffset - centerY) / h) - 1;
        int last = (int) Math.ceil((scrollOffset + getHeight() - centerY) / h) + 1;
        for (int i = Math.max(0, first); i <= Math.min(count - 1, last); i++) {
            Object item = adapter.getItem(i);
            String text = item == null ? "" : item.toString();
            float y = centerY + i * h - scrollOffset;
            Paint paint = Math.abs(y - centerY) < h / 2f ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, cx, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int vy = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int max = (count() - 1) * itemHeight();
                if (Math.abs(vy) > 300) {
                    scroller.fling(0, scrollOffset, 0, -vy, 0, 0, 0, max);
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight()) * itemHeight();
                    scroller.setFinalY(Math.max(0, Math.min(max, end)));
                } else {
                    settle();
                }
                postInvalidateOnAnimation();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollBy(int dy) {
        int max = (count() - 1) * itemHeight();
        scrollOffset = Math.max(0, Math.min(max, scrollOffset + dy));
        currentItem = Math.round(scrollOffset / (float) itemHeight());
        invalidate();
    }

    private void settle() {
        int target = Math.round(scrollOffset / (float) itemHeight()) * itemHeight();
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            currentItem = Math.round(scrollOffset / (float) itemHeight());
            postInvalidateOnAnimation();
            return;
        }
        if (velocityTracker == null && scrollOffset != currentItem * itemHeight()) {
            settle();
            postInvalidateOnAnimation();
            return;
        }
        if (velocityTracker == null && reportedItem != currentItem) {
            reportedItem = currentItem;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
    }
}
