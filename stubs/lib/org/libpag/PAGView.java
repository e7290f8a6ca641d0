// Stand-in for libpag's PAGView (org.libpag; served, but native, so left out of the build): a plain
// empty view that "plays" its composition by time alone: start, one repeat per duration, end after
// repeatCount plays (0 = until stopped), cancel on stop; nothing is drawn.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable cycleEnd = this::onCycleEnd;
    private PAGFile composition;
    private int repeatCount = 1;
    private int played;
    private boolean playing;
    private double progress;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        progress = 0;
        played = 0;
        if (playing && composition != null) {
            schedule();
        } else if (playing) {
            playing = false;
            handler.removeCallbacks(cycleEnd);
        }
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = Math.max(repeatCount, 0);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (playing || composition == null) {
            return;
        }
        playing = true;
        played = 0;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        schedule();
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(cycleEnd);
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationCancel(this);
        }
    }

    public void setProgress(double value) {
        progress = Math.min(Math.max(value, 0), 1);
        if (playing) {
            schedule();
        }
    }

    /**
     * Progress doesn't advance while playing here: it keeps its set value until a repeat resets it
     * to 0 or the end sets it to 1; libpag's progress follows playback.
     */
    public double getProgress() {
        return progress;
    }

    /**
     * Does nothing here; libpag frees the view's cached render data.
     */
    public void freeCache() {
    }

    private void schedule() {
        handler.removeCallbacks(cycleEnd);
        handler.postDelayed(cycleEnd, (long) ((1 - progress) * composition.duration() / 1000));
    }

    private void onCycleEnd() {
        progress = 0;
        played++;
        if (repeatCount > 0 && played >= repeatCount) {
            playing = false;
            progress = 1;
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationEnd(this);
            }
            return;
        }
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationRepeat(this);
        }
        schedule();
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        /**
         * Never called in this stub; libpag calls it for each frame while playing.
         */
        void onAnimationUpdate(PAGView view);
    }
}
