/*
 * Unbinds a robot in two channels: an HTTP form post to the server's unbind endpoint, and a
 * subscription to device data that watches for the reset reply with command 100600. Each outcome
 * is exposed as a SingleLiveEvent for the screen to observe. The subscription is created once and
 * kept in disposableData, and sendSettingCommand passes setting commands straight to
 * CommDataFactory.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RestoreFactorySettingViewModel : BaseViewModel() {

    /**
     * Set to true when the server unbind request yields a result, and false when it fails.
     */
    var unBandingRobot = SingleLiveEvent<Boolean>()
    /**
     * Holds the device-data subscription, so disposableData() subscribes only while this is null.
     */
    var disposableData: Disposable? = null
    /**
     * Set to true only when the device reports a reset reply with type 1 and content 0.
     */
    var unBandingRobotSuccess = SingleLiveEvent<Boolean>()

    fun postUnbindRobot(
        robot_num: String
    ) {
        val map = HashMap<String, Any>()
        map["robot_num"] = robot_num
        // The form always sends type 2 alongside the robot number, and the language is added
        // before posting.
        map["type"] = 2
        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val url = ApiUrl.newBaseUrl + "api/v1/robot/unbindRobot"
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<UserInfo>() {})
            // The catch handles the failure, so the flow completes normally and isCloseDialog runs
            // after both success and failure.
            flow {
                emit(await.await())
            }.catch {
                val msg = it.errorMsg
                val code = it.errorCode
                XLog.e("msg==${msg}    code==${code}    requestUrl==${url}")
                requestFailed.postValue(msg)
                unBandingRobot.value = false
                XLog.d("postUnbindRobot err code==${code}  msg==${msg}")
            }.collect {
                it.user_info
                unBandingRobot.value = true
            }
            isCloseDialog(false)
        }
    }

    /**
     * 监听命令
     */
    fun disposableData() {
        if (disposableData == null) {
            disposableData = MonitorDeviceUtils.monitorDeviceData().subscribe({
                // system setting reset reply
                if (it.command == 100600) {
                    // This assumes the body holds at least 4 bytes. For example, a 6-byte body
                    // gives contentIdSize 2: bytes 0 to 3 become the type and bytes 4 to 5 the
                    // content.
                    val contentIdSize = it.body.size - 4
                    val typeByte = ByteArray(4)
                    val contentValueByte = ByteArray(contentIdSize)
                    System.arraycopy(it.body, 0, typeByte, 0, 4)
                    System.arraycopy(it.body, 4, contentValueByte, 0, contentIdSize)
                    val typeValue = ByteUtils.bytesToInt(typeByte, 0)
                    XLog.i("RestoreFactorySettingViewModel monitorDeviceData: ------> typeValue== %s", typeValue)
                    if (typeValue == 1) {
                        // Only the first two content bytes are read, as a short.
                        val contentValue = ByteUtils.bytesToShort(contentValueByte, 0)
                        XLog.i("RestoreFactorySettingViewModel monitorDeviceData: ------> contentValue== %s", contentValue)
                        when (contentValue) {
                            0.toShort() -> {
                                //成功
                                unBandingRobotSuccess.value = true
                            }

                            else -> if (1.toShort() == contentValue) {
                                ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_need_power, "20"))
                            } else {
                                XLog.i("RestoreFactorySettingsActivity SYSTEM_SETTING_RESET ${LanguageUtils.getLanguageString(R.string.cn_change_bind_failed_tip)}")
                                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_change_bind_failed_tip))
                            }
                        }
                    }
                }
            }, {
                // Errors in the device stream are only logged and do not change either event.
                XLog.e("RestoreFactorySettingViewModel   throwable==${it.message}")
                it.printStackTrace()
            })
        }
    }

    fun sendSettingCommand(actionId: Int, contentId: Int, contentIdType: Int) {
        CommDataFactory.sendSettingCommand(actionId, contentId, contentIdType)
    }

}
