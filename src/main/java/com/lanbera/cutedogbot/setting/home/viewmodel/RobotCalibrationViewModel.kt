/*
 * Backs a robot calibration screen: it sends calibration commands, turns the device's connection
 * and data streams into one-shot LiveData events, and loads teaching videos. Connection state and
 * device data each come from an RxJava Flowable that is subscribed at most once. Each
 * subscription's Disposable is kept in a field and passed to addDisposable. Device messages are
 * routed by command code and then by a value read from the body. The video request runs in
 * viewModelScope and closes its dialog after either a result or an error toast.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.help.bean.VideoTeachBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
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
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RobotCalibrationViewModel : BaseViewModel() {

    /**
     * Null until the first subscription; once set, it blocks any later subscribe call.
     */
    var disposableConnectState: Disposable? = null
    var disposableData: Disposable? = null

    var disconnectState = SingleLiveEvent<Int>() //连接状态
    var imuResult = SingleLiveEvent<Int>() //校准结果
    var imuInto = SingleLiveEvent<ReceiveByteTypeContentBean>() //进入校准
    var videoDetails = SingleLiveEvent<VideoTeachBean>()

    /**
     * Passes actionId through unchanged; the reply comes back through the data stream handled in
     * disposableData().
     */
    fun sendIMUCommand(actionId: Int) {
        CommDataFactory.sendCalibrationCommand(actionId)
    }

    /**
     * 监听设备连接的状态
     */
    fun disposableConnectState() {
        // Repeated calls do nothing while a subscription is stored.
        if (disposableConnectState == null) {
            val flowableConnectState: Flowable<Int> =
                MonitorDeviceUtils.monitorDeviceConnectState()
            disposableConnectState = flowableConnectState
                .subscribe(
                    { deviceState: Int? ->
                        XLog.d("SettingRbFgViewModel disposableConnectState: ------> deviceState == %s", deviceState)
                        // State 1 posts 1. State 2 (connecting) posts nothing. Anything else,
                        // including null, posts 2: for example, 0 gives disconnectState 2.
                        if (deviceState != null && 1 == deviceState) { //已连接
                            disconnectState.value = 1
                        } else if (deviceState != null && 2 == deviceState) { //正在连接

                        } else { //断开连接
                            disconnectState.value = 2
                        }
                    }, { throwable: Throwable ->
                        XLog.e("RobotCalibrationViewModel   throwable==" + throwable.message)
                        throwable.printStackTrace()
                    })
            // Handing it to addDisposable ties its disposal to the base view model.
            disposableConnectState?.let { addDisposable(it) }
        }
    }

    /**
     * 监听设备发来的数据
     */
    fun disposableData() {
        if (disposableData == null) {
            val flowableData = MonitorDeviceUtils.monitorDeviceData()
            disposableData = flowableData
                .subscribe(
                    { data: ReceiveDataBean ->
                        when (data.command) {
                            404 -> { // GAME_ERROR
                                // The first four-byte int of the body, starting at offset 0, is
                                // the type code tested below.
                                val typeValue = ByteUtils.bytesToInt(data.body, 0)
                                XLog.i("SettingRbFgViewModel monitorDeviceData GAME_ERROR: ------> typeValue== "+typeValue+"  BRAIN_MODEL="+SocketManager.getInstance().BRAIN_MODEL)
                                // Only acted on while the socket's BRAIN_MODEL is 5000. Type 5001
                                // gives result 0, 5002 gives 1, and any other type posts nothing.
                                if (SocketManager.getInstance().BRAIN_MODEL == 5000) { //IMU 姿态校准
                                    when(typeValue){
                                        5001 ->{
                                            imuResult.value =0
                                        }

                                        5002 ->{
                                            imuResult.value =1
                                        }
                                    }
                                }
                            }
                            101900 -> { //朝向角校准
                                XLog.d("朝向角校准: ------> command == %s", data.command)
                                // The body is split into typed content. Its commandTypeByte, read
                                // as an int, picks whether the whole bean is forwarded.
                                val receiveBean =
                                    ByteUtils.byteToByteTypeContent(data.body)
                                val int =
                                    ByteUtils.bytesToInt(receiveBean.commandTypeByte, 0)
                                XLog.d("SettingRbFgViewModel monitorDeviceData: ------> typeValue== %s", int)
                                // Types 2, 3 and 4 all forward the same bean, so observers must
                                // read the type from it. Other types are dropped.
                                when (int) {
                                    2 -> {
                                        // postValue hands the bean to the main thread. If several
                                        // posts arrive before delivery, only the last one reaches
                                        // observers.
                                        imuInto.postValue(receiveBean)
                                    }
                                    3 -> {
                                        imuInto.postValue(receiveBean)
                                    }
                                    4 -> {
                                        imuInto.postValue(receiveBean)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }, { throwable: Throwable ->
                        XLog.e("RobotCalibrationViewModel  message==" + throwable.message)
                        throwable.printStackTrace()
                    })
            disposableData?.let { addDisposable(it) }
        }
    }

    fun getVideoTeachList() {
        val params: MutableMap<String, Any> = HashMap()
        // The request always asks for video type 2.
        params["type"] = 2
        isShowDialog(false)
        viewModelScope.launch {
            // The params map goes through ApiHelper.insetLanguage and is sent as the single form
            // field "param".
            val param = ApiHelper.insetLanguage(params)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/Coursehelp/courseVideoApi"
            // The token is sent as the Cookie header. Nothing is fetched until await() runs inside
            // the flow.
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<VideoTeachBean>() {})
            // Wrapping await in a flow lets catch turn a failure into a log and a toast. In that
            // case nothing is emitted and videoDetails keeps its old value.
            flow { emit(await.await()) }
                .catch { e ->
                    val errorMsg = e.getErrorMsg()
                    XLog.e("msg==" + errorMsg + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
                    ToastUtils.showFailed(errorMsg)
                }
                .collect(object : FlowCollector<VideoTeachBean> {
                    override suspend fun emit(value: VideoTeachBean) {
                        videoDetails.setValue(value)
                    }
                })
            // catch does not rethrow, so the dialog closes after both success and failure.
            isCloseDialog(false)
        }

    }
}
