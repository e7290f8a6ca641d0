/*
 * Sends an active listen command with a given number to the device and watches the device data
 * stream for the matching reply. disposableData keeps command 100600 messages whose leading body
 * int is 12 and publishes the following int through listenResult, using the same body layout as
 * the GPT setting reply.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel

class InitiativeListenViewModel : BaseViewModel(){

    /**
     * One-shot event for observers; it carries the listen value from a type 12 reply.
     */
    var listenResult = SingleLiveEvent<Int>()
    fun sendListenCommand(listenNum: Int) {
        CommDataFactory.sendLoonaListenCommand(listenNum)

    }
    fun disposableData(){
        // Command 100600 replies: type 12 carries the listen result at body offset 4
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({ message: ReceiveDataBean ->
            if (message.command != 100600) return@subscribe
            val typeValue = ByteUtils.bytesToInt(message.body, 0)
            XLog.i("主动聆听 monitorDeviceData: ------> typeValue== %s", typeValue)
            if (typeValue != 12) return@subscribe
            val listenNum = ByteUtils.bytesToInt(message.body, 4)
            listenResult.setValue(listenNum)
        }) { error: Throwable ->
            XLog.e("InitiativeListenViewModel  message==" + error.message)
            error.printStackTrace()
        }
        // Given to the base view model for disposal; calling disposableData again stacks a second
        // subscription, so each reply would be published twice.
        addDisposable(disposable)
    }
}
