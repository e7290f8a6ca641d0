/*
 * Builds a collector that logs a successful robot info response and publishes its last SSID to the
 * view model.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.setting.account.bean.RobotInfo

import kotlinx.coroutines.flow.FlowCollector

fun robotInfoCollector(model: MainViewModel) = object : FlowCollector<RobotInfo> {

    override suspend fun emit(value: RobotInfo) {
        XLog.i("postRobotInfo success" + value.list?.last_ssid)
        // A missing list or SSID becomes an empty string, so wifiInfoEvent never receives null
        // here.
        val wifiName=value.list?.last_ssid?:""
        model.wifiInfoEvent.value = wifiName
    }

}
