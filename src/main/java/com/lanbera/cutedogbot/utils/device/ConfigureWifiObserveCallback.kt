/*
 * A callback of type (Boolean) -> Unit that acts only on true: it logs, sets the OS text state to
 * OSTYPEZERO, marks looonaBindWifi and calls titleConnectBrainClick with type 1.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog

object ConfigureWifiObserveCallback : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // A false value is ignored, so no state changes.
        if (it) {
            XLog.i("configureWifiObserve into")
            MonitorDeviceUtils.osTextStateChange.value = MonitorDeviceUtils.OSTYPEZERO
            MonitorDeviceUtils.looonaBindWifi = true
            // first argument keeps its default value
            MonitorDeviceUtils.titleConnectBrainClick(type = 1)
        }
    }
}
