/*
 * Draws wheel items as if printed on a cylinder turning about the horizontal axis. getPrefHeight
 * sizes the view so the visible items span half the cylinder's circumference. drawItem maps each
 * item's vertical distance from the selected index to an arc angle and fades it by the cosine of
 * that angle. It then draws the item through drawText, clipped to the middle, top or bottom band,
 * so the middle band uses the selected paint. mCamera and mMatrix are reused by every drawText
 * call.
 */
package com.lanbera.cutedogbot.widget.wheelview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

public class Wheel3DView extends WheelView {
    private Camera mCamera = new Camera();
    private Matrix mMatrix = new Matrix();

    public Wheel3DView(Context context) {
        this(context, null);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPrefHeight() {
        int padding = getPaddingTop() + getPaddingBottom();
        // 公式推导：circumference=pi*diameter=itemHeight*count
        // diameterWithoutPadding=circumference/pi
        return (int) ((mItemHeight * mItemCount * 2) / Math.PI) + padding;
    }

    @Override
    protected void drawItem(Canvas canvas, int position, int offsetY) {
        CharSequence item = getCharSequence(position);
        if (item == null) {
            return;
        }
        // 当前角度的原点离转轴的距离
        int diameterWithoutPadding = getHeight() - getPaddingTop() - getPaddingBottom();
        int halfDiameterWithoutPadding = diameterWithoutPadding / 2;

        // Arc distance from the selected slot. Example: position 7, index 5, itemHeight 40 and
        // offsetY 10 give 70.
        int distanceToItemIndex = (position - mScroller.getItemIndex()) * mItemHeight - offsetY;
        // 如果当前item已经滚出3D世界范围
        if (Math.abs(distanceToItemIndex) > (Math.PI * halfDiameterWithoutPadding / 2)) {
            return;
        }

        int cx = mClipRectMiddle.centerX();
        int cy = mClipRectMiddle.centerY();
        // Arc length over radius gives the angle. Example: r = 100 and distance 70 give 0.7 rad.
        // That yields translateY ≈ 64.4, translateZ ≈ 23.5 and alpha ≈ 195.
        double radian = distanceToItemIndex / (double) halfDiameterWithoutPadding;

        float angle = (float) Math.toDegrees(-radian);
        float translateY = (float) (Math.sin(radian) * halfDiameterWithoutPadding);
        float translateZ = (float) ((1 - Math.cos(radian)) * halfDiameterWithoutPadding);

        // Nudges only the selected-paint draws 5% of the text size to the right.
        float offsetX = getTextSize() * 0.05f;
        int alpha = (int) (Math.cos(radian) * 255);
        // 当前元素中心点
        if (distanceToItemIndex > 0 && distanceToItemIndex < mItemHeight) {
            canvas.save();
            canvas.translate(offsetX, 0);
            // 裁剪掉正中心元素的bottom部分
            canvas.clipRect(mClipRectMiddle);
            drawText(canvas, item, cx, cy, 0, translateY, translateZ, angle, mSelectedTextPaint);
            canvas.restore();

            // mTextPaint is shared, so its alpha is set again before every faded draw.
            mTextPaint.setAlpha(alpha);
            // 裁剪掉旁边元素的top部分
            canvas.save();
            canvas.clipRect(mClipRectBottom);
            drawText(canvas, item, cx, cy, 0, translateY, translateZ, angle, mTextPaint);
            canvas.restore();
        } else if (distanceToItemIndex >= mItemHeight) {
            // 处在底部
            mTextPaint.setAlpha(alpha);
            canvas.save();
            // 裁剪掉旁边元素的bottom部分
            canvas.clipRect(mClipRectBottom);
            drawText(canvas, item, cx, cy, 0, translateY, translateZ, angle, mTextPaint);
            canvas.restore();
        } else if (distanceToItemIndex < 0 && distanceToItemIndex > -mItemHeight) {
            // 当前元素的中心点
            canvas.save();
            canvas.translate(offsetX, 0);
            // 裁剪掉正中心元素的bottom部分
            canvas.clipRect(mClipRectMiddle);
            drawText(canvas, item, cx, cy, 0, translateY, translateZ, angle, mSelectedTextPaint);
            canvas.restore();

            mTextPaint.setAlpha(alpha);
            // 裁剪掉旁边元素的top部分
            canvas.save();
            canvas.clipRect(mClipRectTop);
            drawText(canvas, item, cx, cy, 0, translateY, translateZ, angle, mTextPaint);
            canvas.restore();
        } else if (distanceToItemIndex <= -mItemHeight) {
            // 处在顶部
            mTextPaint.setAlpha(alpha);
            canvas.save();
            // 裁剪掉旁边元素的top部分
            canvas.clipRect(mClipRectTop);
            drawText(canvas, item, cx, cy, 0, translateY, translateZ, angle, mTextPaint);
            canvas.restore();
        } else {
            canvas.save();
            canvas.translate(offsetX, 0);
            // 裁剪掉正中心元素的bottom部分
            canvas.clipRect(mClipRectMiddle);
            drawText(canvas, item, cx, cy, 0, translateY, translateZ, angle, mSelectedTextPaint);
            canvas.restore();
        }
    }

    private void drawText(Canvas canvas, CharSequence text, float cx, float cy, float translateX, float translateY, float translateZ, float rotateX, Paint paint) {
        // save/restore returns the camera to its initial transform, so each call builds its matrix
        // from scratch instead of accumulating earlier rotations.
        mCamera.save();
        mCamera.translate(translateX, 0, translateZ);
        mCamera.rotateX(rotateX);
        mCamera.getMatrix(mMatrix);
        mCamera.restore();

        float tempCy = cy + translateY;

        // Moving to the origin before and back after makes the rotation pivot on the item's own
        // centre (cx, tempCy) rather than the canvas origin.
        mMatrix.preTranslate(-cx, -tempCy);
        mMatrix.postTranslate(cx, tempCy);

        // 获取字符串的中心点位置
        Paint.FontMetrics fm = paint.getFontMetrics();
        // (top + bottom)/2 is the baseline-to-centre offset, usually negative. Subtracting it
        // centres the glyphs vertically on tempCy.
        int baseLineY = (int) ((fm.top + fm.bottom) / 2);

        // The matrix stays on the canvas; callers undo it with their own save/restore.
        canvas.concat(mMatrix);
        canvas.drawText(text, 0, text.length(), cx, tempCy - baseLineY, paint);
    }
}
