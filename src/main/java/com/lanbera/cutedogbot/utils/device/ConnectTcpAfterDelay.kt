package com.lanbera.cutedogbot.utils.device

import android.app.Activity

import com.tencent.bugly.crashreport.BuglyLog

import kotlinx.coroutines.delay

/**
 * Waits 3 seconds before checking the connection.
 */
internal suspend fun Any.connectTcpAfterDelay(host: String, port: String, topActivity: Activity) {
    delay(3000L)
    BuglyLog.e("直连失败", "host==$host    port==$port")
    //3s内没有连上tcp
    MonitorDeviceUtils.connectFail()
}
