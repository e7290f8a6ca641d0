/*
 * On-screen countdown driven by a Runnable re-posted on the view every 1000 ms. downSecond shows
 * the first number at once. Each tick then decrements, shows and re-posts, until the count reaches
 * 0, when the text is cleared and onLastTimeFinish fires. The running flag and removeCallbacks let
 * destroy or a new downSecond stop a pending tick. For example, downSecond(3) shows 3, then 2
 * after one second, 1 after two, and clears with onLastTimeFinish(0) after three.
 */
package com.lanbera.cutedogbot.widget.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时数字：downSecond(n) 从 n 开始每秒减一并显示（每个数字带缩放淡出动画），
 * 每秒回调 onTime，数到 0 时回调 onLastTimeFinish。
 */
public class TimeDownView extends AppCompatTextView {

    public interface DownTimeWatcher {
        default void onTime(int num) {
        }

        void onLastTimeFinish(int num);
    }

    private DownTimeWatcher watcher;
    private int current;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued before destroy sees running false and stops without
            // re-posting.
            if (!running) {
                return;
            }
            current--;
            if (current <= 0) {
                running = false;
                setText("");
                if (watcher != null) {
                    // Here current is 0 when started from a positive count.
                    watcher.onLastTimeFinish(current);
                }
                return;
            }
            show(current);
            postDelayed(this, 1000);
        }
    };

    public TimeDownView(Context context) {
        this(context, null);
    }

    public TimeDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setOnTimeDownListener(DownTimeWatcher watcher) {
        this.watcher = watcher;
    }

    /** 开始倒计时 seconds 秒 */
    public void downSecond(int seconds) {
        // Removing any pending tick keeps a restart from running two countdowns at once.
        removeCallbacks(tick);
        current = seconds;
        running = seconds > 0;
        // Zero or negative seconds finish immediately with onLastTimeFinish(0) and never call
        // onTime.
        if (!running) {
            if (watcher != null) {
                watcher.onLastTimeFinish(0);
            }
            return;
        }
        show(current);
        postDelayed(tick, 1000);
    }

    private void show(int num) {
        setText(String.valueOf(num));
        if (watcher != null) {
            watcher.onTime(num);
        }
        AnimationSet set = new AnimationSet(true);
        // Each number starts at 1.5 times its size around its centre and fades to 30% over 900 ms,
        // ending just before the next tick at 1000 ms.
        set.addAnimation(new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0.3f));
        set.setDuration(900);
        startAnimation(set);
    }

    /** 停止数字动画 */
    public void closeDefaultAnimate() {
        // Clears only the current number's animation; the next show starts a new one.
        clearAnimation();
    }

    public void destroy() {
        running = false;
        removeCallbacks(tick);
        clearAnimation();
        // Dropping the watcher ensures no later call reaches it even if a tick slips through.
        watcher = null;
    }
}
