/*
 * Draws a track arc, a progress arc and a round thumb, and turns finger drags into progress. Each
 * MOVE point goes through progressAt to setProgressInternal, which clamps, stores, redraws and
 * notifies the listener; onDraw reads the same progress and max to place the thumb. Subclasses
 * move the start of the progress arc by overriding progressOriginAngle. Angles follow Canvas, in
 * degrees clockwise from 3 o'clock, so the default 135° start and 270° sweep leave the gap at the
 * bottom.
 */
package com.lanbera.cutedogbot.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 弧形拖动条：进度沿一段圆弧分布，拖动圆弧上的滑块改变进度。
 * Progress runs from 0 at the start of the arc to max at its end.
 */
public class ArcSeekBar extends View {

    public interface OnChangeListener {
        void onStartTrackingTouch(boolean isCanDrag);

        void onProgressChanged(float progress, float max, boolean fromUser);

        void onStopTrackingTouch(boolean isCanDrag);

        void onSingleTapUp();
    }

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    protected float startAngle = 135f;
    protected float sweepAngle = 270f;
    protected int max = 100;
    protected float progress;
    protected float strokeWidth;
    protected float thumbRadius;
    private boolean isOperate = true;
    /**
     * Set once any MOVE arrives during a gesture; an UP with no MOVE counts as a tap.
     */
    private boolean moved;
    private OnChangeListener onChangeListener;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = dp(8);
        thumbRadius = dp(12);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0x4DFFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(0xFFFF961C);
        thumbPaint.setColor(0xFFFFFFFF);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(int progress) {
        setProgressInternal(progress, false);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Kept at least 1 because onDraw and progressAt divide by max; the current progress is not
        // clamped again here.
        this.max = Math.max(1, max);
        invalidate();
    }

    /** 是否可操作；isRedraw 为 true 时立即重绘（不可操作时变暗）。 */
    public void isOperation(boolean operate, boolean isRedraw) {
        isOperate = operate;
        setAlpha(operate ? 1f : 0.5f);
        if (isRedraw) {
            invalidate();
        }
    }

    protected void setProgressInternal(float value, boolean fromUser) {
        // Clamps to 0..max. An unchanged value returns early, so a drag resting on one spot sends
        // no repeated callbacks or redraws.
        float p = Math.max(0, Math.min(max, value));
        if (p == progress) {
            return;
        }
        progress = p;
        invalidate();
        if (onChangeListener != null) {
            onChangeListener.onProgressChanged(progress, max, fromUser);
        }
    }

    /** The arc angle of the progress-start point: the start of the arc. */
    protected float progressOriginAngle() {
        return startAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by the larger of half the stroke and the thumb radius (12 dp by default) so
        // neither is cut off, then squares the box around its centre so the arc stays round.
        float inset = Math.max(strokeWidth / 2f, thumbRadius);
        arcRect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        float side = Math.min(arcRect.width(), arcRect.height());
        arcRect.set(arcRect.centerX() - side / 2f, arcRect.centerY() - side / 2f,
                arcRect.centerX() + side / 2f, arcRect.centerY() + side / 2f);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint);
        // Example: progress 25 of 100 gives 135 + 270 * 0.25 = 202.5°, up and to the left of the
        // centre.
        float thumbAngle = startAngle + sweepAngle * progress / max;
        float origin = progressOriginAngle();
        // Starts at whichever of origin and thumb comes first and sweeps the gap, so the thumb can
        // be on either side of the origin; both angles stay within 135..405, so nothing wraps.
        canvas.drawArc(arcRect, Math.min(origin, thumbAngle), Math.abs(thumbAngle - origin), false, progressPaint);
        double rad = Math.toRadians(thumbAngle);
        float r = side / 2f;
        canvas.drawCircle(arcRect.centerX() + (float) (r * Math.cos(rad)),
                arcRect.centerY() + (float) (r * Math.sin(rad)), thumbRadius, thumbPaint);
    }

    /** The progress of the arc point nearest to (x, y). */
    private float progressAt(float x, float y) {
        // atan2 with y growing downward gives -180..180 in the same clockwise sense as Canvas.
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Folds the angle past startAngle into 0..360. Example: a touch straight above the centre
        // is -90°, so rel = 135 and progress = 135 / 270 * 100 = 50.
        double rel = ((angle - startAngle) % 360 + 360) % 360;
        if (rel > sweepAngle) {
            // outside the arc: snap to the nearer end
            rel = rel - sweepAngle < 360 - rel ? sweepAngle : 0;
        }
        return (float) (rel / sweepAngle * max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isOperate || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onChangeListener != null) {
                    onChangeListener.onStartTrackingTouch(isOperate);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                setProgressInternal(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real UP counts as a tap, while a CANCEL still ends tracking. DOWN never
                // changes progress, so a tap leaves the thumb where it was.
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP && onChangeListener != null) {
                    onChangeListener.onSingleTapUp();
                }
                if (onChangeListener != null) {
                    onChangeListener.onStopTrackingTouch(isOperate);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
