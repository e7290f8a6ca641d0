/*
 * Discovers DNS-SD services of one fixed type through Android's NsdManager and hands each resolved
 * service to the caller's BonjourInfoCallBack. start() stops any running discovery, then builds a
 * DiscoveryListener and registers it; each found service is resolved, and a failed resolve is
 * retried once. Resolves run only while the shared manager is set, so once stop() has run, found
 * services are no longer resolved.
 */
package com.lanbera.cutedogbot.utils.device;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.elvishew.xlog.XLog;

public class FindBonjourTool {

    private String TAG = "FindBonjourTool";
    public static final String SERVICE_TYPE = "_MII._tcp.";
    private BonjourInfoCallBack bonjourInfoCallBack;
    private Context context;

    private NsdManager.DiscoveryListener mDiscoveryListener;// 发现服务的监听器。
    /**
     * Static, so all instances share it. The constructor and start() fetch it only while it is
     * null, and stop() clears it for every instance.
     */
    private static NsdManager nsdManager;

    /**
     * Keeps the context so start() can fetch the manager again after stop() has cleared it.
     */
    public FindBonjourTool(Context context, BonjourInfoCallBack bonjourInfoCallBack) {
        if (nsdManager == null) {
            nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        }
        this.bonjourInfoCallBack = bonjourInfoCallBack;
        this.context = context;
    }

    //开始搜索服务
    public void start() {
        // Calling start() while discovering stops the running discovery first, which also clears
        // the shared manager, so the check below fetches it again.
        if (mDiscoveryListener != null) {
            stop();
        }
        if (nsdManager == null) {
            nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        }
        XLog.d("%s NsdManager startDiscovery", TAG);
        createDiscoverListener();
    }

    //结束搜索服务
    public void stop() {
        // stopServiceDiscovery runs only when this instance holds a listener, but the listener and
        // the manager are nulled in every case.
        if (mDiscoveryListener != null) {
            nsdManager.stopServiceDiscovery(mDiscoveryListener);
        }
        mDiscoveryListener = null;
        nsdManager = null;
        XLog.d("%s NsdManager stopServiceDiscovery", TAG);
    }

    /**
     * Builds the listener only when none exists, then registers it for SERVICE_TYPE with the
     * DNS-SD protocol. The callbacks only log, except onServiceFound, which starts a resolve.
     */
    private void createDiscoverListener() {
        if (mDiscoveryListener == null) {
            mDiscoveryListener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                    XLog.d("%s onStartDiscoveryFailed", TAG);
                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                    XLog.d("%s onStopDiscoveryFailed", TAG);
                }

                @Override
                public void onDiscoveryStarted(String serviceType) {
                    XLog.d("%s onDiscoveryStarted", TAG);
                }

                @Override
                public void onDiscoveryStopped(String serviceType) {
                    XLog.d("%s onStopDiscoveryFailed", TAG);
                }

                @Override
                public void onServiceFound(NsdServiceInfo serviceInfo) {
                    XLog.d("%s onServiceFound   getServiceName：  %s ", TAG, serviceInfo.getServiceName());
                    resolveService(serviceInfo);//查找IP地址
                }

                @Override
                public void onServiceLost(NsdServiceInfo serviceInfo) {
                    XLog.d("%s onServiceLost", TAG);
                }
            };
        }
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
    }

    //通过Bonjour找到Sever的真实IP地址
    private void resolveService(NsdServiceInfo nsdServiceInfo) {
        resolveService(nsdServiceInfo, true);
    }

    /**
     * retryOnFailure is true on the first attempt and false on the retry, so each onServiceFound
     * leads to at most two resolve attempts.
     */
    private void resolveService(NsdServiceInfo nsdServiceInfo, boolean retryOnFailure) {
        // Reads the shared static field into a local once, so the null check and the resolve call
        // use the same reference.
        NsdManager nsdManager = FindBonjourTool.nsdManager;
        if (nsdManager != null) {
            nsdManager.resolveService(nsdServiceInfo, new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    XLog.d(TAG + " onResolveFailed  errorCode： " + errorCode);
                    // A failed resolve is retried once straight away with the same service info.
                    if (retryOnFailure) {
                        resolveService(serviceInfo, false);
                    }
                }

                @Override
                public void onServiceResolved(NsdServiceInfo serviceInfo) {
                    XLog.d("%s onServiceFound onServiceResolved NsdServiceInfo:%s", TAG, serviceInfo.toString());
                    // Only successful resolves reach the callback; at this point the info carries
                    // the resolved host and port.
                    bonjourInfoCallBack.msgCallback(serviceInfo);
                }
            });
            try {
                // Blocks the thread that delivered onServiceFound or onResolveFailed for 50 ms
                // after each resolve request is queued.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
