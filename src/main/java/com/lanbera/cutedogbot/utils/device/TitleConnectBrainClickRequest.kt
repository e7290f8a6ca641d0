/*
 * Starts a connection attempt to the robot. It sets the search-loading flag and clears ipConnect,
 * then stops early if no AP serial is stored or the phone is not on Wi-Fi. Otherwise it requests
 * robot info through the activity. Each early exit clears findServiceLoading and calls
 * osStateChange, and the isAutoConnect value decides whether screens, dialogs and the loading
 * indicator are touched.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.netlistener.util.NetworkTypeUtils

internal fun titleConnectBrainClickRequest(
    isAutoConnect: Int,
    activity: Activity
) {

    MonitorDeviceUtils.findServiceLoading = true
    MonitorDeviceUtils.ipConnect = false
    XLog.i("titleConnectBrainClick isAutoConnect=$isAutoConnect")
    if (MmkvManager.apSN.isNullOrEmpty()) {
        // 无法获得APSN
        XLog.i("titleConnectBrainClick getApSN is null")
        // When isAutoConnect is 0 the attempt ends quietly; any other value opens
        // CheckRobotStatusActivity and hides the loading.
        if (isAutoConnect != 0) {
            ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            MonitorDeviceUtils.dismissConnectLoonaLoading()
        }
        MonitorDeviceUtils.findServiceLoading = false
        MonitorDeviceUtils.osStateChange()
        return
    }

    val params: MutableMap<String, Any> = LinkedHashMap()
    params.put("event_id", "app.connect")
    AppDataManager.getIntance().appViewModel.postDataPointApp(params)

    val connectParams: MutableMap<String, Any> = LinkedHashMap()
    connectParams.put("event_id", "connect.start")
    AppDataManager.getIntance().appViewModel.postDataPointApp(connectParams)
    // Both analytics events are posted before this check, so they are sent even when the attempt
    // stops here.
    if (!NetworkTypeUtils.isWifiConnected(activity)) {
        XLog.i("titleConnectBrainClick 手机 未连接 wifi")
        if (isAutoConnect != 0) {
            MonitorDeviceUtils.showDialog(1)
            MonitorDeviceUtils.dismissConnectLoonaLoading()
        }
        MonitorDeviceUtils.findServiceLoading = false
        MonitorDeviceUtils.controlToOpenRemote(101)
        MonitorDeviceUtils.osStateChange()
        return
    }

    // Only mode 1 shows the connecting indicator, and mode 2 proceeds without it.
    if (isAutoConnect == 1) {
        MonitorDeviceUtils.showConnectLoonaLoading()
    }
    MonitorDeviceUtils.postRobotInfo(activity as BaseActivity<*, *>)
}
