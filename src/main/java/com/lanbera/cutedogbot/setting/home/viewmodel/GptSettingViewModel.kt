/*
 * Sends a GPT setting command to the device and watches the device data stream for its reply.
 * disposableData keeps only command 100600 messages whose first body int is 14, reads the int at
 * offset 4 and publishes it through listenResult; the subscription goes to addDisposable.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel

class GptSettingViewModel : BaseViewModel(){

    /**
     * One-shot event for observers; it carries the setting value read from a type 14 reply.
     */
    var listenResult = SingleLiveEvent<Int>()
    fun sendGptSettingCommand(gptSettingType : Int){
        CommDataFactory.sendGptSettingCommand(gptSettingType)
    }
    fun disposableData(){
        // Command 100600 replies: type 14 carries the GPT setting result at body offset 4
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({ message: ReceiveDataBean ->
            if (message.command != 100600) return@subscribe
            val typeValue = ByteUtils.bytesToInt(message.body, 0)
            XLog.i("GptSettingViewModel  Gpt设置 monitorDeviceData: ------> typeValue== %s", typeValue)
            if (typeValue != 14) return@subscribe
            val listenNum = ByteUtils.bytesToInt(message.body, 4)
            listenResult.setValue(listenNum)
        }) { error: Throwable ->
            XLog.e("GptSettingViewModel  Gpt设置  message==" + error.message)
            error.printStackTrace()
        }
        // Handed to the base view model for disposal; each extra call to disposableData adds
        // another subscription, so a reply would be published once per call.
        addDisposable(disposable)
    }
}
