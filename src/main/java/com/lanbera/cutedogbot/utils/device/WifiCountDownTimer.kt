/*
 * Waits out a Wi-Fi lookup window and then chooses the next step. With a known Wi-Fi name it falls
 * back to a direct IP TCP connect. Otherwise it resets the search state and reports remote code
 * 101. Then, based on the top activity, it shows the GPS dialog, the info-security dialog, or
 * error dialog 4 with code 3004 and uploads a crash report.
 */
package com.lanbera.cutedogbot.utils.device

import android.Manifest
import android.os.CountDownTimer
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.utils.GpsUtil
import com.luck.picture.lib.permissions.PermissionUtil
import com.lorvinix.lib.utlis.CustomCrashUtil

internal class WifiCountDownTimer(millisInFuture: Long, private val wifiNameIsEmpty: Boolean) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        XLog.i("countDownTimer onFinish    wifiNameIsEmpty==$wifiNameIsEmpty")
        MonitorDeviceUtils.stopCountDownTimer()
        if (!wifiNameIsEmpty) {
            MonitorDeviceUtils.ipConnectTcp()
        } else {
            var topActivity = ActivityUtils.getTopActivity()
            MonitorDeviceUtils.osTextStateChange.value = 0
            MonitorDeviceUtils.findServiceLoading = false
            MonitorDeviceUtils.controlToOpenRemote(101)
            if (MonitorDeviceUtils.isAutoConnect() != 0) {
                MonitorDeviceUtils.dismissConnectLoonaLoading()
            }
            // The lookup is retried once when it first returns null; if it is still null, the
            // error branch below runs.
            if (topActivity == null) topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                // GPS is checked before permissions, so with GPS off the permission check is never
                // reached.
                if (!GpsUtil.isOpenGps(topActivity)) {
                    XLog.i("openNetPermissions GPS 未打开")
                    // A dialog shows only for auto-connect mode 1, or for mode 2 when MainActivity
                    // is on top; other cases stay silent.
                    if (MonitorDeviceUtils.isAutoConnect() == 1
                        || MonitorDeviceUtils.isAutoConnect() == 2 && topActivity is MainActivity
                    ) {
                        MonitorDeviceUtils.showDialog(5)
                    }
                } else if (!PermissionUtil.hasPermissions(
                        topActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // 定位权限没打开
                    XLog.i("titleConnectBrainClick getFirstLocationTips")
                    if (MonitorDeviceUtils.isAutoConnect() == 1
                        || MonitorDeviceUtils.isAutoConnect() == 2 && topActivity is MainActivity
                    ) {
                        MonitorDeviceUtils.showInfoSecurityDialog()
                    }
                } else {
                    // 权限什么都有但是获取wifi名字失败且连接失败
                    CustomCrashUtil.upLoadCrash("权限什么都有但是获取wifi名字失败且连接失败  code==3004")
                    // Reached when GPS is on and all three permissions are granted, yet the Wi-Fi
                    // name was still empty.
                    MonitorDeviceUtils.showDialog(4, code = 3004)
                }
            } else {
                // topActivity == null
                MonitorDeviceUtils.showDialog(4, code = 3004)
                CustomCrashUtil.upLoadCrash("topActivity==null code==3004")
            }
        }
    }
}
