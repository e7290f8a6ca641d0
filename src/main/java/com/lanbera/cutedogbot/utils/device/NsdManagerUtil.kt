/*
 * Runs DNS-SD discovery for one fixed service type and hands each resolved service to a
 * BonjourInfoCallBack. initNsdManager first tears down any earlier run through stop(), then
 * fetches NsdManager from the context, stores the callback and starts discovery with a newly built
 * listener. Each found service is resolved through NsdManager, and a successful resolve is
 * forwarded to msgCallback. Failures are logged and uploaded through CustomCrashUtil. The manager,
 * the listener and a stop-failure counter are shared by these steps and reset between runs.
 */
package com.lanbera.cutedogbot.utils.device

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdManager.DiscoveryListener
import android.net.nsd.NsdManager.ResolveListener
import android.net.nsd.NsdServiceInfo
import com.elvishew.xlog.XLog
import com.lorvinix.lib.utlis.CustomCrashUtil

/**
 *  监听发现服务类
 */
class NsdManagerUtil {
    /**
     * Prefix added to every log line from this class.
     */
    private val tag = NsdManagerUtil::class.java.simpleName

    /**
     * 用于识别服务
     */
    private val serviceType = "_MII._tcp."

    /**
     * Non-null only while a discovery run is set up, and initNsdManager treats that as the sign it
     * must stop first.
     */
    private var mDiscoveryListener: DiscoveryListener? = null
    /**
     * Cleared by stop(), so every initNsdManager call after a stop fetches it again from the
     * context.
     */
    private var nsdManager: NsdManager? = null
    /**
     * Read when each resolve succeeds, so a later initNsdManager call redirects results for
     * services resolved after it.
     */
    var bonjourInfoCallBack: BonjourInfoCallBack? = null
    //停止发现服务    失败次数超过三次则不再重试
    private var stopFailCount: Int = 0

    //初始化
    fun initNsdManager(context: Context, bonjourInfoCallBack: BonjourInfoCallBack) {
        // Stopping here also nulls nsdManager, which the check below then fetches again.
        if (null != mDiscoveryListener) {
            //如果已经初始化过了，  则执行一次  停止操作
            XLog.i("$tag mDiscoveryListener != null  and stop()")
            stop()
        }
        if (nsdManager == null) {
            nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
        }
        this.bonjourInfoCallBack = bonjourInfoCallBack
        XLog.i("$tag initNsdManager()")
        //开始监听和发现服务
        startListenerAndDiscovery()
    }

    //停止监听和发现服务
    fun stop() {
        // The finally clears both fields even if stopping throws, so the next start always builds
        // a new listener.
        try {
            try {
                if (mDiscoveryListener != null) {
                    XLog.i("发现服务 $tag stop()---stopServiceDiscovery")
                    nsdManager?.stopServiceDiscovery(mDiscoveryListener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.e("发现服务 $tag e.printStackTrace()")
            }
        } finally {
            // With nsdManager null, a listener that still receives onServiceFound skips resolving.
            mDiscoveryListener = null
            nsdManager = null
            XLog.i("发现服务 $tag stopAll")
        }
    }

    //开启 发现广播   如服务掉线 发现新服务
    private fun startListenerAndDiscovery() {
        XLog.i("发现服务 $tag startListenerAndDiscovery()")
        // Each run gets its own three retries for a failed stop.
        stopFailCount = 0
        createDiscoverListener()
    }

    //创建 发现服务 监听器
    private fun createDiscoverListener() {
        // Always null when reached from initNsdManager, because stop() has cleared it first.
        if (mDiscoveryListener == null) {
            // Captured locally so the stop retry below still has a manager after stop() has nulled
            // the field.
            val manager = nsdManager
            mDiscoveryListener = object : DiscoveryListener {
                //  服务 发现开启失败
                override fun onStartDiscoveryFailed(s: String, i: Int) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onStartDiscoveryFailed()")
                    // Start failures are only reported, never retried.
                    CustomCrashUtil.upLoadCrash("message==$s  搜索打开失败 code==$i   自定义Code==1002")
                }

                //  服务 发现停止失败，重新执行关闭
                override fun onStopDiscoveryFailed(s: String, i: Int) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onStopDiscoveryFailed()")
                    // Failures one to three retry the stop with this same listener. From the
                    // fourth on, only the report below is sent; for example, the fifth failure
                    // leaves the count at 5 and makes no retry.
                    stopFailCount++
                    if (stopFailCount <= 3) {
                        try {
                            manager?.stopServiceDiscovery(this)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Sent for every stop failure, whether retried or not.
                    CustomCrashUtil.upLoadCrash("message==$s  搜索关闭失败 code==$i   自定义Code==1003")
                }

                override fun onDiscoveryStarted(s: String) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onDiscoveryStarted()")
                }

                override fun onDiscoveryStopped(s: String) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onDiscoveryStopped()")
                }

                //有新服务发现
                override fun onServiceFound(foundServiceInfo: NsdServiceInfo) {
                    // Reads the field, not the captured manager. The result arrives later on the
                    // ResolveListener.
                    nsdManager?.resolveService(foundServiceInfo, object : ResolveListener {
                        //nsdServiceInfo信息解析失败
                        override fun onResolveFailed(
                            nsdServiceInfo: NsdServiceInfo?,
                            errorCode: Int
                        ) {
                            XLog.i("$tag ResolveListener---onResolveFailed()        nsdServiceInfo?.host==${nsdServiceInfo?.host}  nsdServiceInfo?.port==${nsdServiceInfo?.port}   nsdServiceInfo?.serviceName==${nsdServiceInfo?.serviceName}     nsdServiceInfo?.attributes==${nsdServiceInfo?.attributes}    -errorCode: $errorCode")
                            CustomCrashUtil.upLoadCrash("nsdServiceInfo   nsdServiceInfo?.host==${nsdServiceInfo?.host}  nsdServiceInfo?.port==${nsdServiceInfo?.port}   nsdServiceInfo?.serviceName==${nsdServiceInfo?.serviceName}  搜索解析失败 code==$errorCode   自定义Code==1012")

                        }

                        // resolve 成功
                        override fun onServiceResolved(nsdServiceInfo: NsdServiceInfo?) {
                            XLog.i("$tag ResolveListener---onServiceResolved()---nsdServiceInfo.serviceName: ${nsdServiceInfo?.serviceName}  nsdServiceInfo.host: ${nsdServiceInfo?.host}    nsdServiceInfo?.port==${nsdServiceInfo?.port}")
                            // The info is passed through as given, so it may be null.
                            bonjourInfoCallBack?.msgCallback(nsdServiceInfo)
                        }
                    })
                    // Holds the discovery callback for 50 ms after each resolve request. An
                    // interrupt is only printed.
                    try {
                        Thread.sleep(50)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

                //服务消失
                override fun onServiceLost(nsdServiceInfo: NsdServiceInfo) {
                    XLog.i("$tag NsdManager.DiscoveryListener---onServiceLost()")
                }
            }
        }
        // Runs on every start with PROTOCOL_DNS_SD, and discovery events then come to
        // mDiscoveryListener.
        nsdManager?.discoverServices(
            serviceType,
            NsdManager.PROTOCOL_DNS_SD,
            mDiscoveryListener
        )
        XLog.i("$tag NsdManager.DiscoveryListener---nsdManager.discoverServices")
    }
}
