/*
 * Classifies the active connection through the connectivity service and checks real reachability
 * by pinging the host of the stored base URL. ping records its thread in a shared volatile field,
 * so exitPing, called from another thread, can interrupt a ping still running.
 */
package com.lorvinix.lib.netlistener.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.lorvinix.lib.mmkv.MmkvManager;

/**
 * 网络类型判断和连通性检测
 */
public class NetworkTypeUtils {

    private static volatile Thread pingThread;

    public static NetworkTypeEnum getNetworkTypeEnum(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network and a network that is present but not connected both count as
        // NETWORK_NO.
        if (info == null || !info.isConnected()) {
            return NetworkTypeEnum.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkTypeEnum.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkTypeEnum.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkTypeEnum.NETWORK_ETHERNET;
            // Any other transport type, such as Bluetooth or VPN, falls to NETWORK_UNKNOWN.
            default:
                return NetworkTypeEnum.NETWORK_UNKNOWN;
        }
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * ping 当前服务器地址，判断网络是否真的可用（阻塞，需在子线程调用）
     */
    public static boolean ping() {
        pingThread = Thread.currentThread();
        try {
            String host = Uri.parse(MmkvManager.INSTANCE.getBaseUrl()).getHost();
            // A base URL with no parsable host returns false without pinging.
            return host != null && ShellUtil.isAvailableByPing(host);
        } finally {
            // Cleared in finally, so once this ping ends, exitPing no longer interrupts this
            // thread.
            pingThread = null;
        }
    }

    /**
     * 结束上一次还在进行的 ping
     */
    public static void exitPing() {
        Thread thread = pingThread;
        // The calling thread is skipped, so exitPing never interrupts itself.
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null, which callers treat as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
