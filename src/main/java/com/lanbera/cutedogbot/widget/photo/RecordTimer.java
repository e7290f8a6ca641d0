/*
 * Elapsed-time ticker for recordings. start records the wall-clock start and schedules a
 * fixed-rate task on a daemon Timer thread, first firing after one interval. Each run passes the
 * milliseconds since start to onTick, on that Timer thread rather than the UI thread. Both methods
 * are synchronized, and start cancels any earlier timer, so only one schedule runs.
 */
package com.lanbera.cutedogbot.widget.photo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 录制计时：start 后每隔 interval 毫秒在后台线程回调一次 onTick，参数为已录制的毫秒数；cancel 停止。
 */
public abstract class RecordTimer {
    private final long interval;
    private Timer timer;
    private long startTime;

    public RecordTimer(long interval) {
        this.interval = interval;
    }

    public synchronized void start() {
        cancel();
        startTime = System.currentTimeMillis();
        timer = new Timer("RecordTimer", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Elapsed time comes from the clock, not from counting ticks, so late or catch-up
                // runs still report the real duration.
                onTick(System.currentTimeMillis() - startTime);
            }
        }, interval, interval);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public abstract void onTick(long progress);
}
