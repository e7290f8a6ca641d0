/*
 * Tracks a robot's IMU calibration: it sends calibration commands, watches the device link and
 * data stream, and fetches a teaching video. disposableConnectState() and disposableData() each
 * subscribe once to a MonitorDeviceUtils stream and hand the result to addDisposable. Stream
 * events are mapped into SingleLiveEvent fields for the UI to observe. getVideoTeachList() posts a
 * form request in viewModelScope and puts the parsed result in videoDetails.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.help.bean.VideoTeachBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.customize.ReceiveByteTypeContentBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RobotIMUCalibrationViewModel : BaseViewModel() {

    /**
     * Stays non-null after the first subscribe, so later calls to disposableData() do not
     * subscribe again.
     */
    var disposableData: Disposable? = null
    var disposableConnectState: Disposable? = null
    /**
     * Gets 1 when the device reports state 1, and 2 for any other state except 2.
     */
    var disconnectState: SingleLiveEvent<Int> = SingleLiveEvent()

    var imuInto: SingleLiveEvent<ReceiveByteTypeContentBean> = SingleLiveEvent()

    /**
     * Gets 0 for code 4001, 1 for 4002 or 4003, and 2 for 4008.
     */
    var imuResult: SingleLiveEvent<Int> = SingleLiveEvent()

    var videoDetails: SingleLiveEvent<VideoTeachBean> = SingleLiveEvent()

    /**
     * 发送指令
     */
    fun sendIMUCommand(actionId: Int) {
        CommDataFactory.sendIMUCommand(actionId)
    }

    fun disposableConnectState() {
        // Calling this more than once keeps the first subscription, because the field is never
        // reset to null here.
        if (disposableConnectState == null) {
            disposableConnectState = MonitorDeviceUtils.monitorDeviceConnectState().subscribe({
                XLog.d("SettingRbFgViewModel disposableConnectState: ------> deviceState == %s", it)
                // A null state falls into the else branch and sets 2, and state 2 sets nothing.
                // For example, states 1, 3 and null give 1, 2 and 2.
                if (it != null && 1 == it) {
                    disconnectState.value = 1
                } else {
                    if (it == null || 2 != it) {
                        disconnectState.value = 2
                    }
                }
            }, {
                XLog.e("RobotIMUCalibrationViewModel   throwable==" + it.message)
                it.printStackTrace()
            })
            disposableConnectState?.let { it1 -> addDisposable(it1) }
        }
    }


    fun disposableData() {
        if (null == disposableData) {
            val rbDataFlowable = MonitorDeviceUtils.monitorDeviceData()
            disposableData = rbDataFlowable.subscribe({
                when (it.command) {
                    404 -> {
                        // Reads the error code as an int from the start of the body.
                        val typeValue = ByteUtils.bytesToInt(it.body, 0)
                        XLog.i(
                            "SettingRbFgViewModel monitorDeviceData GAME_ERROR: ------> typeValue== " + typeValue +
                                    "  BRAIN_MODEL=" + SocketManager.getInstance().BRAIN_MODEL
                        )
                        // Error codes are only mapped when BRAIN_MODEL is 4000. In any other
                        // model, and for codes such as 4005, imuResult is left unchanged.
                        if (SocketManager.getInstance().BRAIN_MODEL == 4000) {
                            when (typeValue) {
                                4001 -> {
                                    imuResult.value = 0
                                }
                                4002, 4003 -> {
                                    imuResult.value = 1
                                }
                                4008 -> {
                                    imuResult.value = 2
                                }
                            }
                        }
                    }
                    100300 -> {
                        XLog.i("imu校准: ------> command == %s", it.command)
                        val receiveByteTypeContentBean: ReceiveByteTypeContentBean =
                            ByteUtils.byteToByteTypeContent(it.body)
                        val typeValue = ByteUtils.bytesToInt(
                            receiveByteTypeContentBean.commandTypeByte,
                            0
                        )
                        XLog.i("SettingRbFgViewModel monitorDeviceData: ------> typeValue== %s", typeValue)
                        // Uses postValue, which queues delivery to the main thread. The 404 branch
                        // instead sets value directly.
                        imuInto.postValue(receiveByteTypeContentBean)
                    }
                    else -> {

                    }
                }
            }, {
                XLog.e("RobotIMUCalibrationViewModel   throwable==" + it.message)
                it.printStackTrace()
            })
            disposableData?.let { it1 -> addDisposable(it1) }
        }
    }

    fun getVideoTeachList() {
        val param = HashMap<String, Any>()
        // The request asks for video type 3, and insetLanguage turns the map into the JSON param
        // sent as the "param" form field.
        param["type"] = 3
        isShowDialog(false)
        viewModelScope.launch {
            val jsonParam = ApiHelper.insetLanguage(param)
            val requestUrl: String = ApiUrl.newBaseUrl + "api/v1/Coursehelp/courseVideoApi"
            val await =
                RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", jsonParam)
                    .toParser(object : ResponseParser<VideoTeachBean>() {})
            // The await runs inside flow so that catch can log the error and show a failure toast
            // instead of letting the coroutine throw.
            flow {
                val response = await.await()
                emit(response)
            }.catch {
                it.getErrorMsg().apply {
                    XLog.e(
                        "msg==" + this + "    code==" + it.getErrorCode() + "    requestUrl==" + requestUrl
                    )
                    ToastUtils.showFailed(this)
                }
            }.collect {
                videoDetails.value = it
            }
            // Because catch does not rethrow, this runs after both success and failure, so the
            // dialog shown by isShowDialog is always closed.
            isCloseDialog(false)
        }
    }

}
