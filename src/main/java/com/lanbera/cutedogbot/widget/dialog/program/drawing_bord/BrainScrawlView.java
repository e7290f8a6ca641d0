/*
 * A finger-drawing canvas over an optional background bitmap. Each touch-down starts a new stroke
 * that records the current color and width and is appended to mSavePath at once; moves extend it
 * with smoothed curves, and up or cancel ends it. onDraw and getDrawBitmap share drawContent, so
 * the screen and the exported bitmap show the same background and strokes in the same order.
 * reCall drops the newest stroke, and clearScreen drops all strokes and the background.
 */
package com.lanbera.cutedogbot.widget.dialog.program.drawing_bord;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦板：在背景图（可选）上用手指画线，每一笔记入 mSavePath，可撤销最后一笔、清空，
 * 并把背景和全部笔画合成一张图（getDrawBitmap）。
 */
public class BrainScrawlView extends View {

    public interface OnDownAction {
        void onDown();
    }

    /** 一笔：路径、颜色和粗细 */
    public static class DrawPath {
        public final Path path;
        public final int color;
        public final float width;

        DrawPath(Path path, int color, float width) {
            this.path = path;
            this.color = color;
            this.width = width;
        }
    }

    /**
     * Strokes are kept in drawing order; the last entry is the one reCall removes.
     */
    public final List<DrawPath> mSavePath = new ArrayList<>();
    /** 原有背景图是否被清空（清空算作改动） */
    public boolean isBackDrawBitmapCleared;

    /**
     * One paint is shared by all strokes; drawContent sets its color and width before each path.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect dst = new Rect();
    private Bitmap backBitmap;
    private Path currentPath;
    private int drawColor = Color.RED;
    /**
     * This is the width for the next stroke in pixels; the constructor sets 3dp, while
     * setPaintWidth stores its argument as given.
     */
    private float paintWidth;
    private float lastX;
    private float lastY;
    private OnDownAction onDownAction;

    public BrainScrawlView(Context context) {
        this(context, null);
    }

    public BrainScrawlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setDrawColor(int color) {
        drawColor = color;
    }

    public void setPaintWidth(int width) {
        paintWidth = width;
    }

    public void setOnDownAction(OnDownAction action) {
        onDownAction = action;
    }

    /** 已有的背景图（打开时显示，不算改动） */
    public void setOldBackDrawBitmap(Bitmap bitmap) {
        backBitmap = bitmap;
        invalidate();
    }

    /** 新选的背景图 */
    public void setBackDrawBitmap(Bitmap bitmap) {
        backBitmap = bitmap;
        invalidate();
    }

    /** 撤销最后一笔；没有可撤销的笔画时返回 1，否则返回 0 */
    public int reCall() {
        if (mSavePath.isEmpty()) {
            return 1;
        }
        mSavePath.remove(mSavePath.size() - 1);
        invalidate();
        return 0;
    }

    /** 清空笔画和背景图 */
    public void clearScreen() {
        mSavePath.clear();
        if (backBitmap != null) {
            backBitmap = null;
            // The flag is set only when a background was actually removed; nothing here sets it
            // back to false.
            isBackDrawBitmapCleared = true;
        }
        invalidate();
    }

    /** 背景和全部笔画合成的图 */
    public Bitmap getDrawBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out still
        // yields a 1×1 bitmap.
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bitmap));
        return bitmap;
    }

    private void drawContent(Canvas canvas) {
        if (backBitmap != null && !backBitmap.isRecycled()) {
            // The background is scaled to fill the whole view, whatever its own aspect ratio.
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(backBitmap, null, dst, null);
        }
        // Strokes are painted after the background, older first, so later strokes cover earlier
        // ones.
        for (DrawPath p : mSavePath) {
            paint.setColor(p.color);
            paint.setStrokeWidth(p.width);
            canvas.drawPath(p.path, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onDownAction != null) {
                    onDownAction.onDown();
                }
                // The stroke is stored on down, so a tap with no move still counts as one stroke.
                // Its color and width are fixed now, and later setter calls affect only the next
                // stroke.
                currentPath = new Path();
                currentPath.moveTo(x, y);
                mSavePath.add(new DrawPath(currentPath, drawColor, paintWidth));
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // The previous touch point is the control point and the midpoint to the new
                    // one is the end point, which rounds off the corners between move samples.
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // This finishes the curve at the lifting point, since quadTo stops at a
                    // midpoint; clearing currentPath makes further moves do nothing until the next
                    // down.
                    currentPath.lineTo(x, y);
                    currentPath = null;
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }
}
