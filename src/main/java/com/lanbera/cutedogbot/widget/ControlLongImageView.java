/*
 * On ACTION_DOWN, posts a self-repeating Runnable to a main-thread Handler, and removes it on UP,
 * CANCEL or detach. The first run sets longPressed, which tells the release code not to report a
 * short click. Example: if the button is held for about 780 ms, onLongClick runs near 500, 600 and
 * 700 ms, and then only onUpClick follows.
 */
package com.lanbera.cutedogbot.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 长按连续触发的按钮：短按抬起时回调 onClick；按住超过 LONG_PRESS_DELAY 后每隔 REPEAT_INTERVAL
 * 回调一次 onLongClick；抬起（或取消）时总会回调 onUpClick。
 */
public class ControlLongImageView extends AppCompatImageView {
    private static final long LONG_PRESS_DELAY = 500;
    private static final long REPEAT_INTERVAL = 100;

    public interface ClickListener {
        void onClick();

        void onLongClick();

        void onUpClick();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ClickListener clickListener;
    private boolean longPressed;

    /**
     * Reposts itself after each call, so it keeps running until removeCallbacks is called.
     */
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (clickListener != null) {
                clickListener.onLongClick();
            }
            handler.postDelayed(this, REPEAT_INTERVAL);
        }
    };

    public ControlLongImageView(Context context) {
        this(context, null);
    }

    public ControlLongImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlLongImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void addClickListener(ClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                setPressed(true);
                // longPressed is cleared first so that a previous long press does not suppress
                // this gesture's click.
                handler.postDelayed(repeat, LONG_PRESS_DELAY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                setPressed(false);
                if (clickListener != null) {
                    if (!longPressed && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        clickListener.onClick();
                    }
                    clickListener.onUpClick();
                }
                return true;
            default:
                // MOVE is consumed as well, so sliding off the view does not stop the repeat; only
                // lifting the finger or a cancel does.
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the repeat would keep calling the listener after the view has left the
        // window.
        handler.removeCallbacks(repeat);
    }
}
