/*
 * A shade slider for one base color: the bar fades from white through the base color to black, and
 * position, from 0 to 1, says where on it the thumb sits. setColor and resetColorAndPosition
 * replace the base and center the thumb, and touch moves the thumb. getColor derives the shade
 * from the base color's HSV values and reports it to the listener on each down or move.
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
 * 饱和度/亮度条：左端白色，中间为所选纯色，右端黑色；按下或拖动取色，滑块标出当前位置。
 */
public class SVBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /**
     * The base color stays red until a caller sets one.
     */
    private int baseColor = Color.RED;
    /** 0 = white, 0.5 = the base colour, 1 = black */
    private float position = 0.5f;
    private OnColorSelectedListener listener;

    public SVBar(Context context) {
        this(context, null);
    }

    public SVBar(Context context, AttributeSet attrs) {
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

    /** 以 color 为中间色，滑块回到中间 */
    public void setColor(int color) {
        resetColorAndPosition(color);
    }

    public void resetColorAndPosition(int color) {
        baseColor = color;
        position = 0.5f;
        updateShader();
        invalidate();
    }

    /** 当前位置的颜色 */
    public int getColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        if (position <= 0.5f) {
            // The left half lowers saturation only: red at 0.25 keeps hue and brightness with half
            // the saturation, about (255,128,128), and at 0 a full-brightness base turns white.
            hsv[1] = hsv[1] * position * 2f;
        } else {
            // The right half lowers brightness only: red at 0.75 becomes about (128,0,0), and 1
            // gives black.
            hsv[2] = hsv[2] * (1f - position) * 2f;
        }
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize((int) dp(24), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float r = h / 2f;
        // This uses the same geometry as ColorPickerBar: an inset of half the height at each end
        // and the middle half vertically.
        bar.set(r, h / 4f, w - r, h * 3 / 4f);
        updateShader();
    }

    private void updateShader() {
        // Before the first layout the bar is empty, so the shader waits; onSizeChanged builds it
        // with whatever base color was set by then.
        if (bar.width() > 0) {
            barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0,
                    new int[]{Color.WHITE, baseColor, Color.BLACK}, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bar, bar.height() / 2f, bar.height() / 2f, barPaint);
        float x = bar.left + bar.width() * position;
        canvas.drawCircle(x, getHeight() / 2f, getHeight() / 2f - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // With no width yet, a touch lands on the middle, which is the base color itself.
                float f = bar.width() <= 0 ? 0.5f : (event.getX() - bar.left) / bar.width();
                position = Math.max(0f, Math.min(1f, f));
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
