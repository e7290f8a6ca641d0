/*
 * Reacts to network permission results. A grant does nothing, while a denial may open the
 * permission settings screen, depending on MonitorDeviceUtils.isAutoConnect and the captured top
 * activity.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity

import com.aliya.permission.PermissionCallback
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.utils.GpsUtil

class NetPermissionCallback(private val topActivity: Activity?) : PermissionCallback {
    override fun onGranted(isAlready: Boolean) {
    }

    override fun onDenied(deniedPermissions: List<String>, neverAskPermissions: List<String>?) {
        // For example, with isAutoConnect 2 settings open only from MainActivity. Any value other
        // than 1 or 2, or a null or empty neverAskPermissions list, opens nothing.
        XLog.i("openNetPermissions 不允许权限，且不允许系统弹提示权限")
        // Open the permission settings only when the user chose "never ask again"
        if ((MonitorDeviceUtils.isAutoConnect == 1 || (MonitorDeviceUtils.isAutoConnect == 2 && topActivity is MainActivity)) && neverAskPermissions != null && !neverAskPermissions.isEmpty()) {
            GpsUtil.startPermissionActivity(topActivity)
        }
    }
}
