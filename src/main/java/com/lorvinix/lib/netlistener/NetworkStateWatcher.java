/*
 * Keeps one process-wide watcher on the application context. The first register call records the
 * current type and starts listening for connectivity broadcasts. Each broadcast that yields a type
 * different from the last one is passed to every registered observer.
 */
package com.lorvinix.lib.netlistener;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lorvinix.lib.netlistener.util.NetworkTypeEnum;
import com.lorvinix.lib.netlistener.util.NetworkTypeUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听系统网络变化广播，分发给注册的观察者（主线程回调）
 */
public class NetworkStateWatcher {

    /**
     * The static field keeps only the application context taken in the constructor, never the
     * caller's own context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile NetworkStateWatcher instance;

    private final Context context;
    /**
     * Copy-on-write lets the receiver iterate over observers while register or unRegister change
     * the list.
     */
    private final List<NetworkStateObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Last reported type. A broadcast that yields the same type, such as WIFI again after WIFI, is
     * dropped.
     */
    private NetworkTypeEnum lastType;
    private boolean receiverRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkTypeEnum type = NetworkTypeUtils.getNetworkTypeEnum(context);
            if (type == lastType) return;
            lastType = type;
            for (NetworkStateObserver observer : observers) {
                observer.onNetworkStateChanged(type);
            }
        }
    };

    private NetworkStateWatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field creates one instance; the context passed on
     * later calls is ignored.
     */
    public static NetworkStateWatcher getDefault(Context context) {
        if (instance == null) {
            synchronized (NetworkStateWatcher.class) {
                if (instance == null) {
                    instance = new NetworkStateWatcher(context);
                }
            }
        }
        return instance;
    }

    public synchronized void register(NetworkStateObserver observer) {
        // Null and duplicate observers are skipped, so each observer hears each change once.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
        // The receiver is registered on the first register call only; unRegister removes observers
        // but leaves the receiver registered.
        if (!receiverRegistered) {
            // Seeding the last type first means a broadcast that only reports the state already in
            // place is not passed on.
            lastType = NetworkTypeUtils.getNetworkTypeEnum(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
    }

    public synchronized void unRegister(NetworkStateObserver observer) {
        observers.remove(observer);
    }
}
