/*
 * Draws a 2dp orange outline that grows clockwise around the view's border from the top-left
 * corner. setDuration starts a linear ValueAnimator from 0 to 1, and each update stores progress
 * and redraws. onDraw turns progress into a length along the perimeter. cancel and detaching stop
 * the animator and reset progress to 0, which draws nothing.
 */
package com.lanbera.cutedogbot.widget.photo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 动作执行进度：setDuration 后沿控件边框从 0 走到满，用时为给定毫秒数；cancel 停止并清空。
 */
public class ProgressBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float progress;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        paint.setColor(0xFFFFA600);
    }

    /** 开始走进度，duration 为毫秒 */
    public void setDuration(int duration) {
        // Cancelling first means only one animator ever drives progress, and each call restarts
        // from 0.
        cancel();
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(0f, 1f);
        // A negative duration is treated as 0.
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 0 nothing is drawn, so after cancel the view stays visible but empty.
        if (progress <= 0f) {
            return;
        }
        float half = paint.getStrokeWidth() / 2f;
        // Insetting by half the stroke keeps the whole stroke inside the view bounds.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float w = rect.width();
        float h = rect.height();
        // Perimeter times progress: w 100, h 50 and progress 0.5 give 150.
        float length = (w + h) * 2 * progress;
        // clockwise from the top-left corner
        float[][] sides = {{rect.left, rect.top, 1, 0, w}, {rect.right, rect.top, 0, 1, h},
                {rect.right, rect.bottom, -1, 0, w}, {rect.left, rect.bottom, 0, -1, h}};
        // Each entry holds start x, start y, a unit direction and the side length. The loop spends
        // the remaining length side by side, so the 150 above draws the full top (100), the full
        // right side (50) and nothing more.
        for (float[] s : sides) {
            if (length <= 0) {
                break;
            }
            float d = Math.min(length, s[4]);
            canvas.drawLine(s[0], s[1], s[0] + s[2] * d, s[1] + s[3] * d, paint);
            length -= d;
        }
    }
}
