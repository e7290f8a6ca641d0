/*
 * Sends vision on/off commands to the device and listens for its replies. Only command 100600 is
 * handled: the int at body offset 0 is read as a type. When that type is 0x10, the int at offset 4
 * is published through listenResult.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel

class LoonaVisionViewModel : BaseViewModel() {

    var listenResult: SingleLiveEvent<Int> = SingleLiveEvent()

    fun sendLoonaVisionCommand(command: Int){
        CommDataFactory.sendLoonaVisionCommand(command)
    }
    fun disposableData() {
        // Each call opens a new subscription, so calling it twice delivers each matching value
        // twice.
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({ receiveDataBean ->
            if (100600 == receiveDataBean.command) {
                val type = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                XLog.i("Loona视觉开关 monitorDeviceData: ------> typeValue== %s", type)
                if (0x10 == type) {
                    // Reads a second int starting at byte 4, so a matching reply needs at least
                    // eight body bytes.
                    val value = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                    listenResult.value = value
                }
            }
        }, { t ->
            XLog.e("LoonaVisionViewModel  message==${t.message}")
            t.printStackTrace()
        })
        addDisposable(disposable)
    }
}
