// Stand-in for OkSocket's PulseManager (library not served): sends the heartbeat every pulseFrequency ms;
// when more than pulseFeedLoseTimes heartbeats go unfed the connection is dropped.
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PulseManager {
    private final ConnectionManagerImpl manager;
    private volatile IPulseSendable sendable;
    private final AtomicInteger loseTimes = new AtomicInteger();
    private ScheduledExecutorService timer;
    private ScheduledFuture<?> task;

    PulseManager(ConnectionManagerImpl manager) {
        this.manager = manager;
    }

    public synchronized PulseManager setPulseSendable(IPulseSendable sendable) {
        this.sendable = sendable;
        return this;
    }

    public synchronized void pulse() {
        dead();
        loseTimes.set(0);
        if (sendable == null) {
            return;
        }
        long period = Math.max(1, manager.options().pulseFrequency);
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "OkSocket-pulse");
            t.setDaemon(true);
            return t;
        });
        task = timer.scheduleAtFixedRate(this::tick, period, period, TimeUnit.MILLISECONDS);
    }

    private void tick() {
        if (!manager.isConnect()) {
            dead();
            return;
        }
        if (loseTimes.incrementAndGet() > manager.options().pulseFeedLoseTimes) {
            // More than pulseFeedLoseTimes ticks in a row without feed() drop the connection. With
            // the default of 5, the sixth unfed tick calls pulseDead() instead of sending.
            manager.pulseDead();
            return;
        }
        manager.sendPulse(sendable);
    }

    public void feed() {
        loseTimes.set(0);
    }

    public synchronized void dead() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
    }
}
