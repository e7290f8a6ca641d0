/*
 * Sends a recharge command to the device and reports its reply. sendRechargeCommand passes the
 * JSON to CommDataFactory, and disposableData watches the device data stream for the answer. A
 * reply reaches rechargeResult only while a subscription from disposableData exists, so that
 * subscription should be set up before sending.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel

class AutoRechargeViewModel : BaseViewModel() {

    var rechargeResult = SingleLiveEvent<Int>()

    /**
     * 发送回充命令
     */
    fun sendRechargeCommand(json: String) {
        CommDataFactory.sendSettingRecharge(json)
    }

    /**
     * 接收回充信息
     */
    fun disposableData() {
        val disposable = MonitorDeviceUtils.monitorDeviceData()
            .subscribe({ receiveDataBean ->
                if (receiveDataBean.command == 100600) {
                    val typeValue = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                    XLog.d("SettingRbFgViewModel monitorDeviceData: ------> typeValue== %s", typeValue)
                    // Only frames with command 100600 and type 9 at offset 0 are used, and the int
                    // at offset 4 becomes the result; every other frame is ignored.
                    if (typeValue == 9) {
                        val intResultValue = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                        rechargeResult.value = intResultValue
                    }
                }
            }, { throwable ->
                XLog.e("RobotNewRechargeViewModel   throwable==${throwable.message}")
                throwable.printStackTrace()
            })
        addDisposable(disposable)
    }

}
