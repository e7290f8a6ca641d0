/*
 * Handles a failed direct TCP connection: logs host and port, then notifies MonitorDeviceUtils of
 * the failure.
 */
package com.lanbera.cutedogbot.utils.device

import com.tencent.bugly.crashreport.BuglyLog

import kotlinx.coroutines.delay

/**
 * des: tcp 连接失败
 */
suspend fun ipConnectTcpFailure(host :String,port :String) {
    // Suspends for 3000 ms without blocking the thread.
    delay(3000)
    BuglyLog.e("直连失败", "host==$host    port==$port")
    /**
     * tcp 的socket 连接失败
     */
    MonitorDeviceUtils.connectFail()
}
