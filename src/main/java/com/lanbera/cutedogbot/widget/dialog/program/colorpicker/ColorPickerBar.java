/*
 * A horizontal hue slider: the view draws a rounded bar with a red-to-red rainbow gradient and a
 * white ring at the stored hue, and touch sets the hue from the finger's x position. The hue is
 * the only state. setColor reads it from any color, and getColor turns it back into a fully
 * saturated, full-brightness color. Every down or move reports that color to the listener.
 */
package com.lanbera.cutedogbot.widget.dialog.program.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 色相条：从左到右为全部色相（饱和度、亮度最大），按下或拖动选取颜色，圆形滑块标出当前色相。
 */
public class ColorPickerBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private float hue;
    private OnColorSelectedListener listener;

    public ColorPickerBar(Context context) {
        this(context, null);
    }

    public ColorPickerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(dp(2));
        thumbPaint.setColor(Color.WHITE);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** 取 color 的色相作为当前位置 */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size defaults to 200dp by 24dp; resolveSize keeps these unless the parent's spec
        // limits or fixes them.
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize((int) dp(24), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float r = h / 2f;
        // The bar is inset by half the height at each end so the ring fits at the extremes, and it
        // takes the middle half vertically; for 200×24 px it spans x 12..188 and y 6..18.
        bar.set(r, h / 4f, w - r, h * 3 / 4f);
        // Seven stops at hues 0, 60, …, 300 and red again are spread evenly, so hue maps linearly
        // to x.
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        }
        colors[6] = Color.RED;
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bar, bar.height() / 2f, bar.height() / 2f, barPaint);
        float x = bar.left + bar.width() * hue / 360f;
        canvas.drawCircle(x, getHeight() / 2f, getHeight() / 2f - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch at x=100 on the 200×24 example gives f=(100−12)/176=0.5, so hue becomes
                // 179.95; a zero-width bar gives hue 0.
                float f = bar.width() <= 0 ? 0 : (event.getX() - bar.left) / bar.width();
                hue = Math.max(0f, Math.min(1f, f)) * 359.9f;
                invalidate();
                if (listener != null) {
                    listener.onColorSelected(getColor());
                }
                return true;
            default:
                return true;
        }
    }
}
