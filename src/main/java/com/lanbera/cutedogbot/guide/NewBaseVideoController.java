/*
 * Runs a polling loop that keeps the player's progress up to date. startProgress posts a runnable
 * that reads the current position and duration from the control wrapper. The runnable passes them
 * first to every registered control component and then to the overridable setProgress hook. It
 * reposts itself every 10 ms while playback continues. A boolean flag keeps only one loop
 * scheduled; stopProgress clears it, and so does the runnable once it sees playback has stopped.
 */
package com.lanbera.cutedogbot.guide;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

public abstract class NewBaseVideoController extends BaseVideoController {

    public NewBaseVideoController(Context context) {
        this(context, null);
    }

    public NewBaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewBaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startProgress() {
        // Without this guard a second call would post another copy of the runnable, and two loops
        // would update progress at once.
        if (mIsStartProgress) return;
        post(mShowProgress);
        mIsStartProgress = true;
    }

    @Override
    public void stopProgress() {
        if (!mIsStartProgress) return;
        // Removing the pending callback ends the loop even while the player is still playing.
        removeCallbacks(mShowProgress);
        mIsStartProgress = false;
    }

    /**
     * Each run updates progress once and then decides whether to schedule the next run.
     */
    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            setProgress();
            if (mControlWrapper.isPlaying()) {
                // Reposting the same instance keeps one chain going, so stopProgress can cancel it
                // with a single removeCallbacks.
                postDelayed(this, 10);
            } else {
                // The flag is reset here so that a later startProgress can begin a new loop after
                // playback pauses or ends.
                mIsStartProgress = false;
            }
        }
    };

    private boolean mIsStartProgress;

    //设置最新的进度
    private int setProgress() {
        // The wrapper's long position is narrowed to int, and the duration is narrowed the same
        // way on the next line.
        int position = (int) mControlWrapper.getCurrentPosition();
        handleSetProgress((int) mControlWrapper.getDuration(), position);
        return position;
    }

    private void handleSetProgress(int duration, int position) {
        // Every component receives progress before the controller's own hook on the final line.
        for (Map.Entry<IControlComponent, Boolean> next : mControlComponents.entrySet()) {
            IControlComponent component = next.getKey();
            component.setProgress(duration, position);
        }
        setProgress(duration, position);
    }

    //可实现此方法，播放时约每10毫秒回调一次
    @Override
    protected void setProgress(int duration, int position) {

    }


}
