/*
 * Runs DNS-SD discovery on the local network for the `_MII._tcp.` service type and reports each
 * found, resolved, failed or lost service to a BonjourInfoCallBack. initNsdManager ends any
 * running discovery, gets the system NsdManager if none is held, stores the callback and starts a
 * fresh discovery listener. stop() ends discovery and drops both the listener and the manager, so
 * discovery can only resume through another initNsdManager call. Each found service is resolved
 * inside the listener, and the resolved or failed info is passed on to the callback.
 */
package com.lanbera.cutedogbot.debug

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.utils.device.BonjourInfoCallBack

class DebugNsdManagerUtil {
    val tag = "NsdManagerUtil"
    private var nsdManager: NsdManager? = null
    /**
     * Service type passed to discoverServices; only services of this type are reported.
     */
    private val serviceType = "_MII._tcp."
    /**
     * Non-null only while a discovery is registered; initNsdManager checks it to decide whether
     * stop() must run first, and createDiscoverListener reuses it if it is already set.
     */
    private var mDiscoveryListener: NsdManager.DiscoveryListener? = null
    /**
     * Receives every discovery result; replaced on each initNsdManager call.
     */
    var bonjourInfoCallBack: BonjourInfoCallBack? = null
    /**
     * Counts onStopDiscoveryFailed callbacks since the last start; stop() is retried only while
     * the count is 3 or less, so failures one to three each call stop() again and a fourth is only
     * logged.
     */
    private var stopFailCount = 0

    /**
     * Order matters: stop() unregisters the old listener with the old manager before it clears the
     * manager reference, and the check below then gets a new system service reference.
     */
    fun initNsdManager(context: Context, bonjourInfoCallBack: BonjourInfoCallBack) {
        if (mDiscoveryListener != null) {
            XLog.i("$tag mDiscoveryListener != null  and stop()")
            stop()
        }
        if (nsdManager == null) {
            nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
        }
        this.bonjourInfoCallBack = bonjourInfoCallBack
        XLog.i("$tag initNsdManager()")
        startListenerAndDiscovery()
    }


    /**
     * Unregisters the current listener if there is one. Any exception from stopServiceDiscovery is
     * logged and swallowed, and the finally block clears the listener and manager either way, so a
     * later initNsdManager starts from empty state.
     */
    fun stop() {
        try {
            if (mDiscoveryListener != null) {
                XLog.i("发现服务 $tag stop()---stopServiceDiscovery")
                nsdManager?.stopServiceDiscovery(mDiscoveryListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e("发现服务 $tag e.printStackTrace()")
        } finally {
            mDiscoveryListener = null
            nsdManager = null
            XLog.i("发现服务 $tag stopAll")
        }
    }

    /**
     * 开始监听发现服务
     */
    private fun startListenerAndDiscovery() {
        XLog.i("发现服务 $tag startListenerAndDiscovery()")
        // Resets the stop-retry count for the new discovery session.
        stopFailCount = 0
        createDiscoverListener()
    }

    /**
     * 服务广播发现监听
     */
    private fun createDiscoverListener() {
        // Reuses an existing listener; after stop() it is null, so a new one is built for each
        // session.
        if (mDiscoveryListener == null) {
            mDiscoveryListener = object : NsdManager.DiscoveryListener {
                override fun onStartDiscoveryFailed(s: String, i: Int) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onStartDiscoveryFailed()   s==$s    i==$i")

                }

                override fun onStopDiscoveryFailed(s: String, i: Int) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onStopDiscoveryFailed()    s==$s    i==$i")
                    stopFailCount++
                    if (stopFailCount <= 3) {
                        stop()
                    }
                }

                override fun onDiscoveryStarted(s: String) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onDiscoveryStarted()")
                }

                override fun onDiscoveryStopped(s: String) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onDiscoveryStopped()")
                }

                // Each found service gets its own ResolveListener, so results are delivered per
                // service and not through shared state.
                override fun onServiceFound(nsdServiceInfo: NsdServiceInfo) {
                    nsdManager?.resolveService(nsdServiceInfo, object : NsdManager.ResolveListener {
                        override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
                            XLog.i("$tag ResolveListener---onResolveFailed()        nsdServiceInfo?.host==" + nsdServiceInfo?.host + "  nsdServiceInfo?.port==" + nsdServiceInfo?.port + "   nsdServiceInfo?.serviceName==" + nsdServiceInfo?.serviceName + "    nsdServiceInfo?.attributes==" + nsdServiceInfo?.attributes + "     -errorCode: " + errorCode)
                            // Replaces serviceType with a failure label and the error code, so the
                            // callback receiver can tell a failed resolve from a resolved one; a
                            // null serviceInfo is passed on as null.
                            serviceInfo?.serviceType = "解析失败    errorCode==$errorCode"
                            bonjourInfoCallBack?.msgCallback(serviceInfo)

                        }

                        override fun onServiceResolved(nsdServiceInfo: NsdServiceInfo?) {
                            //打印服务名和ip
                            XLog.i(tag + " ResolveListener---onServiceResolved()---nsdServiceInfo.serviceName: " + nsdServiceInfo?.serviceName + "  nsdServiceInfo.host: " + nsdServiceInfo?.host + "   nsdServiceInfo?.port==" + nsdServiceInfo?.port)
                            bonjourInfoCallBack?.msgCallback(nsdServiceInfo)
                        }

                    })

                    // Holds this callback for 50 ms after requesting the resolve before returning
                    // to NsdManager.
                    try {
                        Thread.sleep(50)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

                override fun onServiceLost(nsdServiceInfo: NsdServiceInfo) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onServiceLost()     nsdServiceInfo?.host==" + nsdServiceInfo.host + "  nsdServiceInfo?.port==" + nsdServiceInfo.port + "   nsdServiceInfo?.serviceName==" + nsdServiceInfo.serviceName)
                    // Marks the info as lost by replacing its serviceType, then hands it to the
                    // same callback used for resolved services.
                    nsdServiceInfo.serviceType = "服务被关闭了"
                    bonjourInfoCallBack?.msgCallback(nsdServiceInfo)
                }
            }
        }
        // Runs on every call, even when an existing listener was reused; if nsdManager is null,
        // nothing is started.
        nsdManager?.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener)
    }
}
