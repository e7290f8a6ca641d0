/*
 * Consumes a fetched RobotInfo. It passes the list to MonitorDeviceUtils.postRobotInfoCallback
 * with true, and when the list is present it also stores the last SSID and bind time and refreshes
 * the Wi-Fi name on MainActivity.
 */
package com.lanbera.cutedogbot.utils.device

import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lorvinix.lib.mmkv.MmkvManager

import kotlinx.coroutines.flow.FlowCollector

class RobotInfoCollector : FlowCollector<RobotInfo> {

    override suspend fun emit(value: RobotInfo) {
        value.apply {
            XLog.i("postRobotInfo success")
            // Runs before the null check, so a null list still reaches the callback as a success.
            MonitorDeviceUtils.postRobotInfoCallback(list,true)
            list?.also {
                MonitorDeviceUtils.lastSsid = list.last_ssid
                MmkvManager.setLoonaActiveTime(list.last_bind_time)
                // Refresh the Wi-Fi name on the first MainActivity in the stack
                ActivityUtils.getActivityList().firstOrNull { it is MainActivity }?.let { activity ->
                    (activity as MainActivity).setWifiName()
                }
            }
        }
    }
}
