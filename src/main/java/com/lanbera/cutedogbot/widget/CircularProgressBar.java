/*
 * Draws a full background ring with an arc on top, sweeping 3.6° per unit of progress from
 * startAngle, plus an optional centred label. Every setter stores its value and calls invalidate.
 * onDraw works out the geometry from the current size and padding on each pass, so a resize needs
 * no extra step.
 */
package com.lanbera.cutedogbot.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆形进度条：一圈底环，按百分比画出进度弧（负值逆时针），中间可显示文字。
 */
public class CircularProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private int startAngle = 270;
    private String text = "";

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFF961C);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** 进度百分比（0..100，负值逆时针画） */
    public void setProgress(float progress) {
        // Example: 150 is clamped to 100 and draws exactly one full circle.
        this.progress = Math.max(-100f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public float getProgress() {
        return progress;
    }

    /** 起始角度，270 为正上方 */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** 文字大小（像素） */
    public int getTextSize() {
        // The 12 sp default may be a fractional pixel size and is truncated when read here.
        return (int) textPaint.getTextSize();
    }

    public void setTextSize(int px) {
        textPaint.setTextSize(px);
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressPaint.getStrokeWidth() / 2f;
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Uses the largest square that fits inside the padding, centred there, and shrinks it by
        // half the stroke on each side so the stroke lies fully inside. The ring shares this rect
        // because both paints have the same width.
        rect.set(cx - side / 2f + half, cy - side / 2f + half, cx + side / 2f - half, cy + side / 2f - half);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        // Example: progress 25 from the default 270 sweeps 90°, from the top to 3 o'clock; -25
        // sweeps -90°, from the top to 9 o'clock.
        canvas.drawArc(rect, startAngle, 360f * progress / 100f, false, progressPaint);
        if (!text.isEmpty()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down until the glyphs are centred on cy.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
