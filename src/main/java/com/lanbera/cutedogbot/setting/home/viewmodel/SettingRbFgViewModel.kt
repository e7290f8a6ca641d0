/*
 * Connects a robot settings screen to the device link: it subscribes once to the connection-state
 * stream and once to the incoming-data stream, and sends commands through CommDataFactory. Replies
 * are sorted by command code and then by a type field read from the body. Results are published
 * through SingleLiveEvent fields and, for brightness, volume and system info, stored with
 * MmkvManager. Brightness and volume are only stored after the robot acknowledges them, using the
 * values remembered when the command was sent. Two five-second CountDownTimers limit how long the
 * loading indicator waits for a version reply or a face-info reply.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import android.os.CountDownTimer
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.device.RobotSystemInfoBean
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import io.reactivex.disposables.Disposable

class SettingRbFgViewModel : BaseViewModel() {
    /**
     * Holds the connection-state subscription; while it is non-null, disposableConnectState() will
     * not subscribe again.
     */
    var disposableConnectState: Disposable? = null
    var disposableData: Disposable? = null
    /**
     * Receives 1 when the device reports state 1, and 2 for a null state or any state other than 1
     * and 2.
     */
    var disconnectState: SingleLiveEvent<Int> = SingleLiveEvent()
    var robotSystemInfo: SingleLiveEvent<RobotSystemInfoBean> = SingleLiveEvent()
    var faceInfo: SingleLiveEvent<String> = SingleLiveEvent()
    var imuResult: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Reset to false when the version-request timer runs out.
     */
    var isClickUpdateLona = false
    /**
     * Last brightness passed to sendSettingCommand with actionId 2, starting at 10; it is written
     * to MMKV only when the robot answers the brightness result with 0.
     */
    private var sendBrightness = 10
    private var sendVolume = 10
    /**
     * Non-null only while a face-info request is waiting; the system-info handler checks it to
     * decide whether to publish faceInfo.
     */
    private var intoFaceTimer: CountDownTimer? = null
    var robotCalibrationResult: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * Subscribes to connection state at most once; calling it again while the subscription is held
     * does nothing.
     */
    fun disposableConnectState() {
        if (disposableConnectState == null) {
            disposableConnectState = MonitorDeviceUtils.monitorDeviceConnectState().subscribe({
                XLog.d("SettingRbFgViewModel disposableConnectState: ------> deviceState == %s", it)
                if (null != it && 1 == it) {
                    disconnectState.setValue(1)
                } else {
                    // Any state other than 1 cancels all pending request timers, so no timeout
                    // fires after the link changes.
                    stopFaceTimer()
                    stopImuCommandTimer()
                    stopAskLonaVersionTimer()
                    // State 2 stops the timers but sends no event.
                    if (null==it || it!=2){
                        disconnectState.setValue(2)
                    }
                }
            }, {
                XLog.e("SettingRbFgViewModel   throwable==" + it.message)
                it.printStackTrace()
            })
        }
    }


    /**
     * Subscribes to device data at most once and dispatches on the command code; codes other than
     * 100600, 100300 and 101900 are ignored.
     */
    fun disposableData() {
        if (disposableData == null) {
            disposableData = MonitorDeviceUtils.monitorDeviceData().subscribe({ receiveDataBean ->
                val command = receiveDataBean.command
                when (command) {
                    // 设置数据
                    100600 -> {
                        // The body is split into a type part and a content part, and the type is
                        // read as an int from offset 0.
                        val receiveByteTypeContentBean = ByteUtils.byteToByteTypeContent(receiveDataBean.body)
                        val typeValue = ByteUtils.bytesToInt(receiveByteTypeContentBean.commandTypeByte, 0)
                        XLog.i("SettingRbFgViewModel monitorDeviceData: ------> typeValue== %s", typeValue)
                        when (typeValue) {
                            // 机器人系统信息
                            4 -> {
                                val robotInfoJson =
                                    String(receiveByteTypeContentBean.commandContentByte, Charsets.UTF_8)
                                XLog.i("SettingRbFgViewModel monitorDeviceData: ------> contentValue==robotSystemInfoBean Json--> %s", robotInfoJson)
                                val robotSystemInfoBean = JsonTricks.getSimpleObject(
                                    String(receiveByteTypeContentBean.commandContentByte, Charsets.UTF_8),
                                    RobotSystemInfoBean::class.java
                                )
                                // The raw JSON is stored in MMKV only when it parses to a non-null
                                // bean.
                                if (null != robotSystemInfoBean) {
                                    MmkvManager.setLoonaSystemData(robotInfoJson)
                                    // Brightness and volume arrive as strings and are stored as
                                    // ints only when non-null and non-empty; for example "40"
                                    // stores 40.
                                    robotSystemInfoBean.brightness?.let {
                                        if (!TextUtils.isEmpty(robotSystemInfoBean.brightness)) {
                                            MmkvManager.setRobotBrightness(it.toInt())
                                        }
                                    }
                                    robotSystemInfoBean.volume?.let {
                                        if (!TextUtils.isEmpty(robotSystemInfoBean.volume)) {
                                            MmkvManager.setRobotVolume(it.toInt())
                                        }
                                    }
                                    // Face info is published only if startFaceTimer is still
                                    // waiting; stopping the timer first also hides the loading
                                    // indicator.
                                    if (null!=intoFaceTimer){
                                        stopFaceTimer()
                                        faceInfo.postValue(robotSystemInfoBean.face)
                                    }
                                    robotSystemInfo.setValue(robotSystemInfoBean)
                                }

                            }
                            // 亮度设置结果
                            2 -> {
                                // The content is a short: 0 stores the pending sendBrightness, 1
                                // shows a failure toast, and any other value is ignored.
                                val contentValue = ByteUtils.bytesToShort(receiveByteTypeContentBean.commandContentByte, 0)
                                XLog.i("SettingRbFgViewModel monitorDeviceData: ------> contentValue== %s", contentValue)
                                if (0.toShort() == contentValue) {
                                    MmkvManager.setRobotBrightness(sendBrightness)
                                } else if (1.toShort() == contentValue) {
                                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_set_sb)+LanguageUtils.getLanguageString(R.string.set_try_again))
                                }
                            }
                            // 音量设置结果
                            3 -> {
                                // Same handling as brightness, but for the pending sendVolume.
                                val contentValue = ByteUtils.bytesToShort(receiveByteTypeContentBean.commandContentByte, 0)
                                XLog.i("SettingRbFgViewModel monitorDeviceData: ------> contentValue== %s", contentValue)
                                if (0.toShort() == contentValue) {
                                    MmkvManager.setRobotVolume(sendVolume)
                                } else if (1.toShort() == contentValue) {
                                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_set_volume)+LanguageUtils.getLanguageString(R.string.set_try_again))
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    // IMU数据
                    100300 -> {
                        // Any IMU reply clears the IMU timer before its type is checked.
                        stopImuCommandTimer()
                        val receiveByteTypeContentBean = ByteUtils.byteToByteTypeContent(receiveDataBean.body)
                        val typeValue = ByteUtils.bytesToInt(receiveByteTypeContentBean.commandTypeByte, 0)
                        XLog.i("SettingRbFgViewModel monitorDeviceData: ------> typeValue== %s", typeValue)
                        when (typeValue) {
                            1 -> {
                                // Only type 1 carries a result, which is published as an int.
                                val result = ByteUtils.bytesToShort(receiveByteTypeContentBean.commandContentByte, 0)
                                imuResult.setValue(result.toInt())
                            }
                        }
                    }
                     // 校准数据
                     101900->{
                         val receiveByteTypeContentBean = ByteUtils.byteToByteTypeContent(receiveDataBean.body)
                         val typeValue = ByteUtils.bytesToInt(receiveByteTypeContentBean.commandTypeByte, 0)
                         XLog.i("朝向角返回类型${typeValue}")
                         // Only type 1 carries a calibration result, read as a short from offset
                         // 0.
                         if(typeValue==1){
                             val result = ByteUtils.bytesToShort(receiveByteTypeContentBean.commandContentByte, 0)
                             robotCalibrationResult.setValue(result.toInt())
                         }
                     }
                }
            }, {
                XLog.e("SettingRbFgViewModel   throwable==" + it.message)
                it.printStackTrace()
            })
        }
    }


    /**
     * 发送电池指令
     **/
    fun sendBatteryCommand() {
        CommDataFactory.sendBatteryCommand()
    }

    /**
     * 发送IMU指令
     **/
    fun sendIMUCommand(actionId: Int) {
        CommDataFactory.sendIMUCommand(actionId)
    }

    /**
     * 发送设置自定义指令
     *
     * @param actionId  指令Id
     * @param contentId   内容
     * @param contentIdType   内容类型
     **/
    fun sendSettingCommand(actionId: Int, contentId: Int, contentIdType: Int) {
        // Remembers the requested value so the matching reply can store it. For example, actionId
        // 2 with contentId 60 sets sendBrightness to 60, and a later brightness reply of 0 stores
        // 60.
        if (2 == actionId) {
            sendBrightness = contentId
        } else if (3 == actionId) {
            sendVolume = contentId
        }
        CommDataFactory.sendSettingCommand(actionId, contentId, contentIdType)
    }

    /**
     * 发送获取Loan版本指令
     **/
    fun sendAskVersionCommand() {
        // The loading indicator and the timeout start before the request goes out. If no reply
        // clears them, the timer hides the indicator after five seconds.
        showLoading("")
        startAskLonaVersionTimer()
        CommDataFactory.sendAskVersionCommand()
    }

    private var askLonaVersionTimer: CountDownTimer? = null


    private fun startAskLonaVersionTimer() {
        stopAskLonaVersionTimer(true)
        // Runs for 5000 ms with a tick every 1000 ms; ticks do nothing and only onFinish acts.
        askLonaVersionTimer = object : CountDownTimer((5 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                isClickUpdateLona = false
                XLog.i("startAskLonaVersionTimer onFinish")
                dismissLoading()
            }
        }.start()
        XLog.i("startAskLonaVersionTimer")
    }

    /**
     * isSet is only logged. Cancelling also clears the field, so calling this again does nothing
     * more than log.
     */
    fun stopAskLonaVersionTimer(isSet: Boolean = false) {
        XLog.i("stopAskLonaVersionTimer isSet=$isSet")
        askLonaVersionTimer?.cancel()
        askLonaVersionTimer = null
    }

    private var imuCommandTimer: CountDownTimer? = null

    private fun stopImuCommandTimer() {
        XLog.i("stopImuCommandTimer")
        imuCommandTimer?.cancel()
        imuCommandTimer = null
    }

    /**
     * Restarts any running face timer and shows loading. The reply is expected as system info
     * (type 4 of command 100600), which stops this timer.
     */
    fun startFaceTimer() {
        stopFaceTimer()
        showLoading("")
        intoFaceTimer =
            object : CountDownTimer((5 * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    XLog.i("startFaceTimer onFinish")
                    // On timeout, a toast is shown and stopFaceTimer clears the field, so a late
                    // system-info reply updates robotSystemInfo but not faceInfo.
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    stopFaceTimer()
                }
            }.start()
        XLog.i("startFaceTimer")
    }

    private fun stopFaceTimer() {
        XLog.i("stopFaceTimer")
        // Loading is dismissed even when no face timer is running, for example on a disconnect.
        dismissLoading()
        intoFaceTimer?.cancel()
        intoFaceTimer = null
    }

    /**
     * 发送角度校准指令
     **/
    fun sendCalibrationCommand(actionId: Int ) {
        // The result comes back as command 101900 and is published through robotCalibrationResult.
        CommDataFactory.sendCalibrationCommand(actionId)
    }

}
