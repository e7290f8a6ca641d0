/*
 * Sends behavior settings to the device and reports its answer. sendBehaviorSetting passes the
 * command to CommDataFactory, while disposableData listens on the device data stream. Answers
 * reach behaviorSettingResult only while that subscription exists, so disposableData should run
 * before a setting is sent.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel

class BehaviorSettingViewModel : BaseViewModel() {

    //行为设置结果
    var behaviorSettingResult = SingleLiveEvent<Int>()

    fun disposableData() {
        val disposable = MonitorDeviceUtils.monitorDeviceData()
            .subscribe({ receiveDataBean ->
                if (receiveDataBean.command == 100600) {
                    val typeValue = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                    XLog.i("Loona行为设置: ------> typeValue == $typeValue")
                    // This is the same frame layout as the recharge reply, but with type 13 at
                    // offset 0 and the result int at offset 4; other frames are dropped.
                    if (typeValue == 13) {
                        val intResultValue = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                        behaviorSettingResult.value = intResultValue
                    }
                }
            }, { throwable ->
                XLog.e("RobotNewRechargeViewModel   throwable==${throwable.message}")
                throwable.printStackTrace()
            })
        // The subscription is handed to addDisposable so the base class holds it, and each call
        // adds another one.
        addDisposable(disposable)
    }

    /**
     * 发送行为设置
     */
    fun sendBehaviorSetting(command: Int) {
        CommDataFactory.sendBehaviorSetting(command)
    }

}
