/*
 * Waits three seconds and logs host and port, then either posts robot info again or reports
 * failure, depending on the bind-Wi-Fi flag.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity

import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.tencent.bugly.crashreport.BuglyLog

import kotlinx.coroutines.delay

private suspend fun Any.connectTcpAfterDelay(host: String, port: String, topActivity: Activity) {
    delay(3000L)
    BuglyLog.e("直连失败", "host==$host    port==$port")
    //3s内没有连上tcp
    if (MonitorDeviceUtils.isLooonaBindWifi()) {
        // When the socket did connect, nothing further happens.
        if (!SocketManager.getInstance().isConnect()) {
            // Throws ClassCastException unless topActivity is a BaseActivity.
            MonitorDeviceUtils.postRobotInfo(topActivity as BaseActivity, true)
            MonitorDeviceUtils.setLooonaBindWifi(false)
        }
    } else {
        MonitorDeviceUtils.connectFail()
    }
}
