/*
 * A width slider: the view draws a wedge that grows from thin at the left to half the height at
 * the right, with a white thumb at the current value. Touch maps the finger's x to an integer from
 * 1 to MAX_WIDTH. length starts at 3, the listener hears only real changes, and getLength reads
 * the value at any time.
 */
package com.lanbera.cutedogbot.widget.dialog.program.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 画笔粗细条：由细到粗的楔形轨道，拖动滑块选择 1 到 MAX_WIDTH（dp）的画笔宽度。
 */
public class PaintSeekBar extends View {
    public static final int MAX_WIDTH = 20;

    public interface PaintChangeListener {
        void onPaintChange(int length);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int length = 3;
    private PaintChangeListener listener;

    public PaintSeekBar(Context context) {
        this(context, null);
    }

    public PaintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x80FFFFFF);
        thumbPaint.setColor(Color.WHITE);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setPaintChangeListener(PaintChangeListener listener) {
        this.listener = listener;
    }

    public int getLength() {
        return length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize((int) dp(24), heightMeasureSpec));
    }

    /**
     * These are the ends of the thumb's travel, inset by half the height so the thumb circle stays
     * inside the view.
     */
    private float left() {
        return getHeight() / 2f;
    }

    private float right() {
        return getWidth() - getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float l = left();
        float r = right();
        android.graphics.Path track = new android.graphics.Path();
        track.moveTo(l, cy - 1);
        track.lineTo(r, cy - getHeight() / 4f);
        track.lineTo(r, cy + getHeight() / 4f);
        track.lineTo(l, cy + 1);
        track.close();
        canvas.drawPath(track, trackPaint);
        // This is the inverse of the touch mapping: length 1 sits at left() and MAX_WIDTH at
        // right().
        float x = l + (r - l) * (length - 1) / (MAX_WIDTH - 1f);
        canvas.drawCircle(x, cy, getHeight() / 2f - dp(2), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float span = right() - left();
                // A view too narrow for a track treats every touch as the left end.
                float f = span <= 0 ? 0 : (event.getX() - left()) / span;
                // The clamped fraction is multiplied by 19, rounded, and raised by one: f=0.5
                // gives 1+round(9.5)=11, any x left of the track gives 1, and any x right of it
                // gives 20.
                int value = 1 + Math.round(Math.max(0f, Math.min(1f, f)) * (MAX_WIDTH - 1));
                // Moves within the same step neither redraw nor call the listener.
                if (value != length) {
                    length = value;
                    invalidate();
                    if (listener != null) {
                        listener.onPaintChange(length);
                    }
                }
                // Every event is consumed so the whole gesture stays with this view.
                return true;
            default:
                return true;
        }
    }
}
