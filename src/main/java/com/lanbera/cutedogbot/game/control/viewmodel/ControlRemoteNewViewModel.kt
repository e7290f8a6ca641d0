/*
 * Runs the robot's remote-control screen: it listens for device packets, turns them into error,
 * power and resolving events, and sends control commands back. Every send checks isConnectTcp and
 * goes out through either the plain CommDataFactory call or its Remote variant, which also takes
 * kvsUtilsImpl. Most motion and quality sends restart a five-minute countdown that posts
 * activityTimerFinish when no command has been sent for that long. A separate 90-second countdown
 * posts kvsOverTimer. onCleared cancels both countdowns. The class also shares a file through the
 * system chooser and saves a video off the main thread.
 */
package com.lanbera.cutedogbot.game.control.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.control.bean.SessionDataBean
import com.lanbera.cutedogbot.game.control.kvsimpl.KvsUtilsImpl
import com.lanbera.cutedogbot.gamephoto.ConstantsVideo
import com.lanbera.cutedogbot.gamephoto.creative.viewmodel.FreedomCreationViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.DateUtil
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.reactivex.disposables.Disposable
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControlRemoteNewViewModel : FreedomCreationViewModel() {

    val TAG = "ControlRemoteNewViewModel"

    /**
     * Used only on the remote path; several senders receive it even when it is null, while
     * offVideo skips sending when it is null.
     */
    var kvsUtilsImpl: KvsUtilsImpl? = null

    private var lastTimeStamp = 0L
    var robotPowerValue = SingleLiveEvent<Int>()
    var robotResolvingValue = SingleLiveEvent<Int>()
    var errorCode = SingleLiveEvent<Int>() //错误码

    /**
     * Read by every send method to choose between the TCP call and the remote call with
     * kvsUtilsImpl.
     */
    var isConnectTcp = false //是否连接Tcp
    var receiveDataDisposable: Disposable? = null

    /**
     * Becomes true only when the 90-second countdown from startKvsOverTimer runs out.
     */
    var kvsOverTimer = SingleLiveEvent<Boolean>() //kvs超时计时器

    /**
     * Each call subscribes again, so calling it twice makes each packet be handled twice.
     */
    fun receiveDataObserve() {
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({
            it?.let { receiveDataBean ->
                val command = receiveDataBean.command
                // For command 100900 the body holds two ints: a sub-command at offset 0 and its
                // value at offset 4. For example, sub-command 1 with value 10002 sets errorCode to
                // 2.
                if (command == 100900) {
                    val command = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                    XLog.i("$TAG receiveDataObserve  command: " + receiveDataBean.command + "   receiveDataBean.body.size==" + receiveDataBean.body.size + "    command==" + command)
                    // Sub-commands other than the listed ones are ignored.
                    when (command) {
                        1 -> {
                            val command2 = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                            XLog.i("$TAG receiveDataObserve  command: " + receiveDataBean.command + "   receiveDataBean.body.size==" + receiveDataBean.body.size + "    command==" + command + "    command2==" + command2)
                            when (command2) {
                                // The 8888 status shows the gd_net_low toast and leaves errorCode
                                // unchanged.
                                8888 -> {
                                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.gd_net_low))
                                }
                                10001 -> {
                                    errorCode.value = 1
                                }
                                10002 -> {
                                    errorCode.value = 2
                                }
                                10003 -> {
                                    errorCode.value = 6
                                }
                                20000 -> {
                                    errorCode.value = 5
                                }
                            }
                        }
                        2 -> {
                            val command2 = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                            XLog.i("$TAG receiveDataObserve  command: " + receiveDataBean.command + "   receiveDataBean.body.size==" + receiveDataBean.body.size + "    command==" + command + "    command2==" + command2)
                            // Any non-zero status maps to errorCode 3. A zero status is only
                            // logged.
                            if (command2 != 0) {
                                errorCode.value = 3
                            }
                            XLog.i("$TAG receiveDataObserve command2 == " + command2)
                        }
                        300 -> {
                            val resolvingValue = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                            XLog.i("$TAG receiveDataObserve resolvingValue == $resolvingValue")

                            // Posted rather than set, then read by observers of
                            // robotResolvingValue; this is the reply to the 300 command sent by
                            // sendResolvingCommandRemote.
                            robotResolvingValue.postValue(resolvingValue)

                        }
                        400 -> {//脑电返回
                            val powerValue = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                            // The power value is also stored on the SocketManager singleton, so
                            // code outside this view model can read the latest reading.
                            SocketManager.getInstance().BRAIN_ELECTRICITY = powerValue
                            robotPowerValue.value = powerValue
                            XLog.i("$TAG receiveDataObserve powerValue == $powerValue")
                        }
                        600 -> {
                            // The reply to the 600 command from sendUpdateCommand becomes
                            // errorCode 4.
                            errorCode.value = 4
                        }
                        404 -> {
                            // Offset 4 holds the exception value, which is posted as the error
                            // code.
                            val exceptionValue = ByteUtils.bytesToInt(receiveDataBean.body, 4)
                            errorCode.value = exceptionValue
                        }
                        500 -> {
                            // Everything after the 4-byte sub-command is the version payload. For
                            // example, a 20-byte body gives a 16-byte hardwareBody. This is the
                            // reply to sendAskVersionCommand.
                            val size = receiveDataBean.body.size - 4
                            val hardwareBody = ByteArray(size)
                            System.arraycopy(receiveDataBean.body, 4, hardwareBody, 0, size)
                            MonitorDeviceUtils.backLoonaVersionData(hardwareBody)
                        }
                    }

                } else if (receiveDataBean.command == 404) {

                    // Command 404 has no sub-command: the int at offset 0 is the status itself.
                    // Its mapping differs from sub-command 1 of 100900: 10004 gives 7, 47 gives 2,
                    // 40000 and 50000 pass through unchanged, and 10002 is not handled.
                    val command = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                    XLog.i("$TAG receiveDataObserve 404  command: " + receiveDataBean.command + "  command==" + command)
                    when (command) {
                        8888 -> {
                            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.gd_net_low))
                        }
                        10001 -> {
                            errorCode.value = 1
                        }
                        10003 -> {
                            errorCode.value = 6
                        }
                        10004 -> {
                            errorCode.value = 7
                        }
                        20000 -> {
                            errorCode.value = 5
                        }
                        40000, 50000 -> {
                            errorCode.value = command
                        }
                        47 -> {
                            errorCode.value = 2
                        }
                    }

                } else if (receiveDataBean.command == 3) {
                    // Command 3 carries the power as a short at offset 0, so only two bytes are
                    // read before the value is widened to Int.
                    val powerValue = ByteUtils.bytesToShort(receiveDataBean.body, 0)
                    SocketManager.getInstance().BRAIN_ELECTRICITY = powerValue.toInt()
                    robotPowerValue.value = powerValue.toInt()
                    XLog.i("$TAG receiveDataObserve powerValue == $powerValue")
                }
            }

        }, {
            // In RxJava, onError ends the subscription, so no further packets are observed until
            // receiveDataObserve is called again.
            XLog.e("ControlRemoteNewViewModel   throwable==" + it.message)
            it.printStackTrace()
        })
        addDisposable(disposable)
    }


    private var kvsDownTimer: CountDownTimer? = null

    fun startKvsOverTimer() {
        // Cancelling first keeps only one countdown alive, so each call restarts the full 90 000
        // ms (90 × 1000).
        this.stopKvsOverTimer()
        val millisInFuture = 90 * 1000L
        val countDownInterval = 1000L
        val kvsDownTimerTemp = object : CountDownTimer(millisInFuture, countDownInterval) {
            // Ticks are ignored; only the end of the countdown matters.
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                XLog.d("startKvsDownTimer onFinish")
                kvsOverTimer.postValue(true)
            }
        }
        kvsDownTimer = kvsDownTimerTemp
        kvsDownTimerTemp.start()
        XLog.d("startKvsDownTimer")
    }

    /**
     * Safe to call when no countdown exists, because of the null-safe cancel.
     */
    fun stopKvsOverTimer() {
        XLog.d("stopKvsOverTimer")
        kvsDownTimer?.cancel()
        kvsDownTimer = null
    }

    var activityTimerFinish = SingleLiveEvent<Boolean>() //5分钟倒计时结束
    private var activityDownTimer: CountDownTimer? = null

    /**
     * Each call cancels the running countdown and starts a new one of 300 000 ms (5 × 60 × 1000).
     * It therefore measures the time since the last send that called it.
     */
    fun startActivityDownTimer() {
        this.stopActivityDownTimer()
        val millisInFuture = 5 * 60 * 1000L
        val countDownInterval = 1000L
        // stopActivityDownTimer has just set the field to null, so this branch runs on every call.
        if (activityDownTimer == null) {
            activityDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    XLog.d("startActivityDownTimer onFinish")
                    // The field is cleared before posting, so a later start builds a fresh
                    // countdown.
                    stopActivityDownTimer()
                    activityTimerFinish.postValue(true)
                }
            }
        }
        activityDownTimer?.start()
        XLog.d("startActivityDownTimer")
    }

    fun stopActivityDownTimer() {
        XLog.d("stopActivityDownTimer")
        activityDownTimer?.cancel()
        activityDownTimer = null
    }

    /**
     * Both countdowns are cancelled so neither posts to its event after the view model is gone.
     */
    override fun onCleared() {
        stopActivityDownTimer()
        stopKvsOverTimer()
        super.onCleared()
    }


    /**
     * Sends command 100 with all six motion values and restarts the inactivity countdown. A
     * positive speed is capped at 40, while zero and negative speeds pass unchanged: speed 75 is
     * sent as 40, and speed -30 stays -30.
     */
    override fun sendAllCommand(speed: Int, radian: Int, leftWaist: Int, rightWaist: Int, leftEar: Int, rightEar: Int, isNoTime: Boolean) {
        this.startActivityDownTimer()
        XLog.i("$TAG lastTimeStamp == $lastTimeStamp" +
                " speed==$speed  " +
                "radian==$radian " +
                " leftWaist==$leftWaist  " +
                "rightWaist==$rightWaist " +
                " leftEar==$leftEar  " +
                "rightEar==$rightEar " +
                " isNoTime==$isNoTime " +
                " ")
        if (isConnectTcp) {
            CommDataFactory.sendAllControlCommand(
                100,
                if (speed > 0) 40 else speed,
                radian,
                leftWaist,
                rightWaist,
                leftEar,
                rightEar
            )
        } else {
            CommDataFactory.sendAllControlCommandRemote(
                100,
                if (speed > 0) 40 else speed,
                radian,
                leftWaist,
                rightWaist,
                leftEar,
                rightEar,
                kvsUtilsImpl
            )
        }


    }

    /**
     * Sends action command 102 with the given number and restarts the inactivity countdown.
     */
    fun sendActionCommandRemote(actionNumber: Int) {

        XLog.i("动作素材 102   actionNumber=" + actionNumber)
        this.startActivityDownTimer()
        val handleData = mutableMapOf<String, Any>()
        handleData["event_id"] = "remoteControl.action"
        val property = mutableMapOf<String, Any>()
        property["id"] = actionNumber //id
        handleData["property"] = property

        if (isConnectTcp) {
            CommDataFactory.sendControlCommand(102, actionNumber)
        } else {
            CommDataFactory.sendControlCommandRemote(102, actionNumber, kvsUtilsImpl)
        }
    }


    /**
     * Sends any command with one int value, which defaults to 0. It does not restart the
     * inactivity countdown.
     */
    fun sendCommandRemote(command: Int, command2: Int = 0) {
        if (isConnectTcp) {
            CommDataFactory.sendControlCommand(command, command2)
        } else {
            CommDataFactory.sendControlCommandRemote(command, command2, kvsUtilsImpl)
        }
    }

    fun offVideo() {
        // The session id is the current second as text, and session_type is 2. The bean is
        // serialised to JSON and sent as the string payload of command 3.
        val bean = SessionDataBean()
        bean.session_id = DateUtil.getCurSecond().toString()
        bean.session_type = 2
        val video = JsonTricks.getSimpleString(bean)

        if (isConnectTcp) {
            CommDataFactory.sendControlCommand(3, video)
        } else {
            // Unlike the other remote sends, nothing is sent when kvsUtilsImpl is null.
            kvsUtilsImpl?.let { CommDataFactory.sendControlCommandRemote(3, video, it) }
        }
    }


    /**
     *开启或者关闭质量更新
     */
    fun sendResolvingCommandRemote(number: Int) {
        // Restarts the inactivity countdown, then sends command 300 with the on/off number.
        this.startActivityDownTimer()

        if (isConnectTcp) {
            CommDataFactory.sendControlCommand(300, number)
        } else {
            CommDataFactory.sendControlCommandRemote(300, number, kvsUtilsImpl)
        }

    }


    fun sendUpdateCommand() {
        if (isConnectTcp) {
            CommDataFactory.sendUpdateCommand()
        } else {
            // The remote path sends a bare 600 with no value.
            CommDataFactory.sendControlCommandRemote(600, kvsUtilsImpl)
        }
    }

    fun sendAskVersionCommand() {
        if (isConnectTcp) {
            CommDataFactory.sendAskVersionCommand()
        } else {
            // The reply to 500 arrives as sub-command 500 of command 100900 and is forwarded to
            // MonitorDeviceUtils.backLoonaVersionData.
            CommDataFactory.sendControlCommandRemote(500, kvsUtilsImpl)
        }
    }

    fun sendStartUpCommand(actionNumber:Int) {
        // When the photo debug flag in MmkvManager is set, the start-up command 101 is not sent.
        if (MmkvManager.getPhotoDebug()) {
            return
        }
        if (isConnectTcp) {
            CommDataFactory.sendControlCommand(101, actionNumber)
        } else {
            CommDataFactory.sendControlCommandRemote(101, actionNumber, kvsUtilsImpl)
        }
    }

    fun sendActionStartupCommand(actionNumber:Int) {
        // Same guard as sendStartUpCommand, but for command 104.
        if (MmkvManager.getPhotoDebug()) {
            return
        }
        if (isConnectTcp) {
            CommDataFactory.sendControlCommand(104, actionNumber)
        } else {
            CommDataFactory.sendControlCommandRemote(104, actionNumber, kvsUtilsImpl)
        }
    }


    /**
     * 系统分享方法
     * @param photoPath 图片路径
     */
    fun systemShare(
        photoPath: String,
        activity: Activity,
        type: Int = 2
    ) {
        val weakReferenceActivity = WeakReference(activity) //弱引用Activity实例
        // An empty path, or an activity that has already been collected, skips sharing with no
        // feedback.
        if (!TextUtils.isEmpty(photoPath) && weakReferenceActivity.get() != null) {
            try {
                val file = File(photoPath)
                // FileProvider throws if the file lies outside the provider's configured paths;
                // the catch below handles that.
                val fileProviderUri = FileProvider.getUriForFile(
                    weakReferenceActivity.get()!!,
                    ConstantsVideo.FILE_PROVIDER,
                    file
                )

                val shareIntent = Intent()
                with(shareIntent) {
                    action = Intent.ACTION_SEND
                    // 1 shares a picture, anything else a video
                    if (type == 1) {
                        setType("image/*")
                    } else {
                        setType("video/*")
                    }
                    putExtra(Intent.EXTRA_STREAM, fileProviderUri)
                    // The receiving app needs this flag to read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                weakReferenceActivity.get()!!.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        LanguageUtils.getLanguageString(R.string.cm_share_title)
                    )
                )
            } catch (ex: Exception) {
                // Any failure is only printed, and the caller is not told.
                ex.printStackTrace()
            }
        }
    }


    fun saveVideo(filePath: String, result: ((isSaved: Boolean) -> Unit)) {
        // The save runs on the IO dispatcher, and the callback is then switched to Main. Both run
        // in viewModelScope, so the callback is skipped if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            val isSaved = FileTricks.saveVideoToAlbumIfNeed(filePath, true)
            viewModelScope.launch(Dispatchers.Main) {
                result.invoke(isSaved)
            }
        }
    }

}
