/*
 * Callback that acts only on true: it resets the OS text state to OSTYPEZERO, then starts the
 * connect-brain action.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog

object ConfigureWifiObserve :((Boolean) -> Unit){
    override fun invoke(wifiOpen: Boolean) {
        if(wifiOpen){
            XLog.i("configureWifiObserve into")
            MonitorDeviceUtils.osTextStateChange.value = MonitorDeviceUtils.OSTYPEZERO
            MonitorDeviceUtils.titleConnectBrainClick()
        }
    }
}
