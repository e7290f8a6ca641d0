/*
 * A horizontal track view whose fill grows outward from a fixed point (progress 50) to the current
 * value, in either direction, with an optional thumb drawable at that value. The styled attributes
 * read in init set the drawables, sizes and range. onDraw maps the progress to an x position
 * across the width minus the thumb width, paints the track, the fill and the thumb, then reports
 * the value to the listener. A press on the thumb's last-drawn bounds starts a drag: each move
 * sets the progress from the finger's x, and release or cancel snaps it back to 50. Every change
 * goes through refreshDurProgress, which redraws directly on the main thread or posts the redraw
 * from other threads.
 */
package com.lanbera.cutedogbot.widget.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanbera.cutedogbot.R;

public class MiddleTwoWayProgressBar extends View {
    private final Handler handler;
    private final Paint bgPaint, progressPaint;
    private final RectF rectFBg, rectFProgress;

    /**
     * 中间位置的进度值，松手后回到此处
     */
    private final float defaultProgress = 50f;
    /**
     * Fixed left edge of the track, half the thumb width, so that the thumb centre at progress 0
     * sits on the track's start. It is set once, after the attributes are read, and is used even
     * when no thumb drawable is set.
     */
    private final float bgLeft;
    private float startX;
    /**
     * 进度条是否脂能拖动模式
     */
    private Boolean canTouch = true;
    private float maxProgress = 100, durProgress = 0, durProgressFinal = 0;
    /**
     * A progressWidth at or below zero means "use the measured height", and the first draw
     * replaces it with that height. radius minus bgBorderWidth is the fill's corner radius.
     */
    private int radius, progressWidth = -1, bgBorderWidth, bgBorderColor = 0x00ffffff;
    /**
     * Both thumb sizes default to 15dp. These initialisers run after super() and before the
     * constructor body, so getContext() is already available to dip2px.
     */
    private int cursorDrawableWidth = dip2px(15f), cursorDrawableHeight = dip2px(15f);
    private Drawable bgDrawable, fontDrawable;
    private StateListDrawable cursorDrawable;
    /**
     * Holds the thumb bounds from the latest onDraw, which contains reads for hit-testing. Before
     * the first draw, or with no thumb drawable, it stays empty, so no drag can start.
     */
    private Rect cursorDrawableRect = null;

    private OnProgressListener progressListener;

    /**
     * 是否可操作
     */
    private boolean isOperate = true;

    public MiddleTwoWayProgressBar(Context context) {
        this(context, null);
    }

    public MiddleTwoWayProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before bgLeft is computed, because it may replace cursorDrawableWidth with the
     * styled value.
     */
    public MiddleTwoWayProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);

        handler = new Handler(Looper.getMainLooper());
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        bgPaint = new Paint();
        bgPaint.setFilterBitmap(true);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(1);

        progressPaint = new Paint();
        progressPaint.setFilterBitmap(true);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeWidth(1);

        cursorDrawableRect = new Rect();

        rectFBg = new RectF();
        rectFProgress = new RectF();

        bgLeft = cursorDrawableWidth / 2f;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MProgressBar);
        canTouch = a.getBoolean(R.styleable.MProgressBar_canTouch, canTouch);
        bgBorderColor = a.getColor(R.styleable.MProgressBar_bgBorderColor, bgBorderColor);
        bgBorderWidth = a.getDimensionPixelSize(R.styleable.MProgressBar_bgBorderWidth, bgBorderWidth);
        bgDrawable = a.getDrawable(R.styleable.MProgressBar_bgDrawable);
        if (bgDrawable == null) {
            bgDrawable = new ColorDrawable(0xffc1c1c1);
        }
        fontDrawable = a.getDrawable(R.styleable.MProgressBar_fontDrawable);
        if (fontDrawable == null) {
            fontDrawable = new ColorDrawable(0xff00ccff);
        }
        maxProgress = a.getFloat(R.styleable.MProgressBar_maxProgress, maxProgress);
        durProgress = a.getFloat(R.styleable.MProgressBar_durProgress, durProgress);
        durProgressFinal = durProgress;
        radius = a.getDimensionPixelSize(R.styleable.MProgressBar_radius, radius);
        progressWidth = a.getDimensionPixelSize(R.styleable.MProgressBar_progressWidth, progressWidth);

        try {
            // A plain drawable is wrapped in a StateListDrawable under an empty state set, which
            // matches every state, so the same image shows whether pressed or not. An exception
            // here is printed and leaves the thumb unset.
            if (a.getDrawable(R.styleable.MProgressBar_cursorDrawable) != null) {
                if (a.getDrawable(R.styleable.MProgressBar_cursorDrawable) instanceof StateListDrawable) {
                    cursorDrawable = (StateListDrawable) a.getDrawable(R.styleable.MProgressBar_cursorDrawable);
                } else {
                    cursorDrawable = new StateListDrawable();
                    Drawable drawable = a.getDrawable(R.styleable.MProgressBar_cursorDrawable);
                    cursorDrawable.addState(new int[]{}, drawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursorDrawableWidth = a.getDimensionPixelSize(R.styleable.MProgressBar_cursorDrawableWidth, cursorDrawableWidth);
        cursorDrawableHeight = a.getDimensionPixelSize(R.styleable.MProgressBar_cursorDrawableHeight, cursorDrawableHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Throws when the border on both sides leaves no room for the fill, e.g. a view 20px high
        // with a 10px border.
        if (progressWidth <= 0) {
            if (getMeasuredHeight() - bgBorderWidth * 2 <= 0) {
                throw new RuntimeException("bgBorderWidth超过绘制限度");
            }
            // This write persists, so a later change in height does not change the bar thickness.
            progressWidth = getMeasuredHeight();
        } else {
            if (progressWidth - bgBorderWidth * 2 <= 0) {
                throw new RuntimeException("bgBorderWidth超过绘制限度");
            }
        }


        float endX = getMeasuredWidth() - cursorDrawableWidth / 2f;

        // Maps progress to the thumb centre across the width minus the thumb width. With width
        // 300, thumb 30, max 100 and progress 75: 270 * 0.75 + 15 = 217.5.
        float localDurProgress = (getMeasuredWidth() - cursorDrawableWidth) * (durProgress / maxProgress) + cursorDrawableWidth / 2f;

        // Anchor of the fill, taken from the fixed value 50 in progress units, which gives 150 in
        // the same example. It falls at mid-track only while maxProgress is 100.
        startX = (getMeasuredWidth() - cursorDrawableWidth) * (defaultProgress / maxProgress) + cursorDrawableWidth / 2f;


        rectFBg.left = bgLeft;
        // The track and the fill are centred vertically, progressWidth tall, and inset by the
        // border at top and bottom.
        rectFBg.top = getMeasuredHeight() / 2f - progressWidth / 2f + bgBorderWidth;
        rectFBg.right = endX;
        rectFBg.bottom = getMeasuredHeight() / 2f + progressWidth / 2f - bgBorderWidth;
        // The track is filled with a flat colour from a ColorDrawable, or other drawables are drawn over its bounds.
        drawFill(canvas, bgDrawable, bgPaint, rectFBg);


        // At or below 50 the fill runs leftward from the value to the anchor, and above 50 it runs
        // rightward from the anchor. In the example it spans 150 to 217.5.
        if (durProgress <= defaultProgress) {
            rectFProgress.left = localDurProgress;
            rectFProgress.top = getMeasuredHeight() / 2f - progressWidth / 2f + bgBorderWidth;
            rectFProgress.right = startX;
            rectFProgress.bottom = getMeasuredHeight() / 2f + progressWidth / 2f - bgBorderWidth;
            drawFill(canvas, fontDrawable, progressPaint, rectFProgress);

        } else {

            rectFProgress.left = startX;
            rectFProgress.top = getMeasuredHeight() / 2f - progressWidth / 2f + bgBorderWidth;
            rectFProgress.right = localDurProgress;
            rectFProgress.bottom = getMeasuredHeight() / 2f + progressWidth / 2f - bgBorderWidth;
            drawFill(canvas, fontDrawable, progressPaint, rectFProgress);

        }

        if (cursorDrawable != null) {
            Drawable stateDrawable = cursorDrawable.getCurrent();
            // The thumb is centred on the value. Half its width is integer-divided, so an odd
            // width loses a pixel.
            cursorDrawableRect.left = (int) (localDurProgress - cursorDrawableWidth / 2);
            cursorDrawableRect.top = getMeasuredHeight() / 2 - cursorDrawableHeight / 2;
            cursorDrawableRect.right = (int) (localDurProgress + cursorDrawableWidth / 2);
            cursorDrawableRect.bottom = getMeasuredHeight() / 2 + cursorDrawableHeight / 2;
            stateDrawable.setBounds(cursorDrawableRect);
            stateDrawable.draw(canvas);
        }


        // Called on every redraw, so the listener hears the current value on each frame, not only
        // when the value changes.
        if (progressListener != null)
            progressListener.durProgressChange(durProgress);

    }


    private void drawFill(Canvas canvas, Drawable drawable, Paint paint, RectF rect) {
        if (drawable instanceof ColorDrawable) {
            paint.setColor(((ColorDrawable) drawable).getColor());
            // Corners use radius minus the border width, to match the inset rectangles.
            canvas.drawRoundRect(rect, radius - bgBorderWidth, radius - bgBorderWidth, paint);
        } else {
            drawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * Stores the value without clamping, so callers must clamp first. invalidate is only valid on
     * the UI thread, so other threads post the redraw instead.
     */
    private void refreshDurProgress(float dur) {
        this.durProgress = dur;
        if (Looper.myLooper() == Looper.getMainLooper())
            invalidate();
        else
            postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, every event is consumed and ignored, so parents do not get the gesture
        // either.
        if (!isOperate) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        // The finger's x is shifted by half the thumb width and clamped to [0, finalWidth], the
        // same span onDraw uses. For width 300, thumb 30 and x 90: 75 / 270 * 100 ≈ 27.8.
        float realX = event.getX() - (cursorDrawable == null ? 0f : cursorDrawableWidth / 2f);

        int finalWidth = cursorDrawable == null ? getMeasuredWidth() : getMeasuredWidth() - cursorDrawableWidth;
        if (realX < 0) {
            realX = 0;
        } else if (realX > finalWidth)
            realX = finalWidth;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Only a press inside the thumb's last-drawn bounds starts a drag. Returning false
                // on a down declines the whole gesture, so its moves and up never reach this view.
                if (contains(x, y)) {
                    if (cursorDrawable != null)
                        cursorDrawable.setState(new int[]{android.R.attr.state_pressed});
                    durProgressFinal = (realX / finalWidth) * maxProgress;
                    refreshDurProgress(durProgressFinal);
                    if (progressListener != null)
                        progressListener.moveStartProgress(durProgress);
                } else {
                    return false;
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                durProgressFinal = (realX / finalWidth) * maxProgress;
                refreshDurProgress(durProgressFinal);
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (cursorDrawable != null)
                    cursorDrawable.setState(new int[]{});
                // Release or cancel snaps the value back to 50, so moveStopProgress receives 50,
                // not the last dragged value.
                durProgressFinal = defaultProgress;
                refreshDurProgress(durProgressFinal);
                if (progressListener != null)
                    progressListener.moveStopProgress(durProgress);
                break;
        }
        return true;
    }

    /**
     * Rounds dp to the nearest pixel: 15dp at density 2.0 gives 30.5, which truncates to 30.
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        if (Looper.myLooper() == Looper.getMainLooper())
            invalidate();
        else
            postInvalidate();
    }

    public float getDurProgress() {
        return durProgress;
    }

    /**
     * Clamps to [0, maxProgress] and redraws at once; 120 with a max of 100 becomes 100.
     */
    public void setDurProgressWithAnim(float durProgress) {
        if (durProgress < 0)
            durProgress = 0;
        else if (durProgress > maxProgress)
            durProgress = maxProgress;

        this.durProgressFinal = durProgress;
        this.durProgress = durProgress;

        refreshDurProgress(durProgress);
    }

    /**
     * Half-open test against the thumb bounds. An empty or inverted rect matches nothing.
     */
    public boolean contains(int x, int y) {
        return cursorDrawableRect.left < cursorDrawableRect.right && cursorDrawableRect.top < cursorDrawableRect.bottom
                && x >= cursorDrawableRect.left && x < cursorDrawableRect.right && y >= cursorDrawableRect.top && y < cursorDrawableRect.bottom;
    }

    /**
     * 设置进度条是否可操作
     */
    public void isOperation(boolean operation) {
        isOperate = operation;
    }

    /**
     * durProgressChange is called from onDraw; the drag start and stop callbacks come from
     * onTouchEvent with the value at press and at release.
     */
    public interface OnProgressListener {
        void durProgressChange(float dur_progress);

        /**
         * 拖动开始
         */
        void moveStartProgress(float progress);

        /**
         * 拖动结束
         */
        void moveStopProgress(float progress);
    }
}
