/*
 * Drives the phone's side of putting a robot onto Wi-Fi. It watches device connection state and
 * device data through RxJava subscriptions, retries a socket connection to the robot's access
 * point, and then polls the server until the robot reports the binding this phone stored. Results
 * reach the UI as SingleLiveEvent values: netInfoValue carries 0 when the server record matches, 1
 * when polling gives up, and 3 when the phone is off the expected Wi-Fi or has no network. Retries
 * run on a main-looper Handler and on CountDownTimers whose references live in fields. onCleared
 * disposes only the two subscriptions.
 */
package com.lanbera.cutedogbot.device.viewmodel

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.lifecycle.viewModelScope

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.NetworkUtil
import com.tencent.bugly.crashreport.BuglyLog

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RobotNetworkingViewModel:BaseViewModel() {
    val tag ="RobotNetworkingActivity RobotNetworkingViewModel"
    var connectState = SingleLiveEvent<Int>()
    var disposableConnectState: Disposable? = null
    var disposableData: Disposable? = null
    var sendConfigureWifiInfoState = SingleLiveEvent<Boolean>()//推送wifi信息
    var netInfoValue = SingleLiveEvent<Int>()
    var configureFail = SingleLiveEvent<Boolean>()

    /**
     * Subscribes at most once, because the null check skips later calls until onCleared resets the
     * field. Each state value is posted, so it may be emitted from any thread, and an error ends
     * the stream after being logged.
     */
    fun disposableConnectState() {
        if (disposableConnectState == null) {
            val flowable = MonitorDeviceUtils.monitorDeviceConnectState()
            disposableConnectState = flowable.subscribe({
                connectState.postValue(it)
            }, {
                XLog.e("RobotNetworkingViewModel   throwable==" + it.message)
                it.printStackTrace()
            })
        }
    }

    fun disposableData() {
        if (disposableData == null) {
            val flowable = MonitorDeviceUtils.monitorDeviceData()
            disposableData = flowable.subscribe({
                // Every item is cast to ReceiveDataBean, and only command 7 is handled; items with
                // other commands are dropped.
                val bean = it as ReceiveDataBean
                when (bean.command) {
                    //7用来推送配网信息
                    7 -> {
                        // Reads a short from the first two bytes of the body. A value of 0 posts
                        // true, and any other value, such as 1, posts false.
                        val netState = ByteUtils.bytesToShort(bean.body, 0)
                        sendConfigureWifiInfoState.postValue(netState == 0.toShort())
                    }
                }
            }, {
                XLog.e("RobotNetworkingViewModel   throwable==" + it.message)
                it.printStackTrace()
            })
        }
    }

    /**
     * Disposes both subscriptions and nulls the fields, so the guarded subscribe methods could
     * subscribe again. Timers and queued handler messages are not touched here.
     */
    override fun onCleared() {
        super.onCleared()
        disposableConnectState?.dispose()
        disposableConnectState = null
        disposableData?.dispose()
        disposableData = null
    }

    /**
     * Spins the view counterclockwise from 0 to -360 degrees once per 1000 ms and repeats until
     * stopped. The linear interpolator makes each turn join the next without easing. The returned
     * animator is what stopRotationAnimatorInfinite needs to halt it.
     */
    fun startRotationAnimatorInfinite(view: View?): ObjectAnimator {
        val animatorRotation = ObjectAnimator.ofFloat(view, "rotation", 0f, -360f)
        animatorRotation?.interpolator = LinearInterpolator()
        animatorRotation?.repeatCount = ObjectAnimator.INFINITE//设置无限循环
        animatorRotation?.duration = 1000//旋转时长
        animatorRotation?.start()
        XLog.d("$tag startRotationAnimatorInfinite")
        return animatorRotation
    }

    /**
     * 停止循环旋转动画
     */
    fun stopRotationAnimatorInfinite(animator: ObjectAnimator?) {
        // end() jumps to the final value of -360, which shows the same angle as 0.
        animator?.end()
        XLog.d("$tag stopRotationAnimatorInfinite")
    }

    /**
     * connectCount counts socket retries delivered by the handler, countNet counts robotInfo
     * requests, and maxCount caps those requests at 15.
     */
    var connectCount = 0
    var configureNetTimer: CountDownTimer? = null
    var netTimer: CountDownTimer? = null
    var countNet = 0
    private val maxCount = 15

    /**
     * Runs on the main looper, so netInfoValue can be set directly through value. Message 1 checks
     * the network and the Wi-Fi name, and message 2 performs one socket retry.
     */
    @SuppressLint("HandlerLeak")
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val networkAvailable = NetworkUtil.isAvailable()
                val wifiNameIsEqual = ssidEqualName()
                //断开了ap热点钱  或者  网络不可用
                if (!wifiNameIsEqual || !networkAvailable) {
                    BuglyLog.e("RobotNetworkingViewModel","wifiNameIsEqual=="+wifiNameIsEqual+"    networkAvailable=="+networkAvailable)
                    XLog.i("$tag wifiNameIsEqual=="+wifiNameIsEqual+"    networkAvailable=="+networkAvailable)
                    // 3 is set when the current SSID no longer matches the stored Wi-Fi name or no
                    // network is available. getNetList removes a pending message 1 once the server
                    // confirms the binding.
                    netInfoValue.value = 3
                }
            } else if (msg.what == 2) {
                connectCount++
                configureNetConnect()
            }
        }
    }


    /**
     * Schedules one retry 3 s later rather than looping, so the caller must call again after each
     * attempt. Because the handler increments connectCount, the sixth call after five delivered
     * retries posts connectIsFail instead.
     */
    fun startConnectTimer() {
        if (connectCount >= 5) {
            connectIsFail.value = true
            return
        }
        XLog.d("$tag startConnectTimer connectCount==$connectCount")
        handler.sendEmptyMessageDelayed(2, 3000)

    }

    fun configureNetConnect() {
        XLog.i("$tag configureNetConnect")
        // Rebuilds the socket only when it is not already connected. disConnect runs before the
        // manager is re-initialised with the AP IP stored in MMKV and port 9677.
        if (!SocketManager.getInstance().isConnect) {
            SocketManager.getInstance().disConnect()
            val ip: String? = MmkvManager.getApIP()
            val port: String = "9677"
            SocketManager.getInstance().BRAIN_MODEL = 14000
            SocketManager.getInstance().initSocketConnection(ip, port, 10)
            SocketManager.getInstance().connect()
        }
    }

    /**
     * Gives the configuration step 5 s. Unless stopConfigureTimer cancels the timer first,
     * onFinish posts configureFail true.
     */
    fun startConfigureTimer() {
        configureNetTimer = object : CountDownTimer(5 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                XLog.d("$tag startConfigureTimer onFinish")
                configureNetTimer?.cancel()
                configureNetTimer = null
                configureFail.postValue(true)
            }
        }
        configureNetTimer?.start()
        XLog.d("$tag startConfigureTimer")
    }

    fun stopConfigureTimer() {
        configureNetTimer?.cancel()
        configureNetTimer = null
        XLog.d("$tag stopConfigureTimer")
    }

    /**
     * Cancels any running poll timer first, so at most one is pending. After 5 s it calls
     * getNetList, which restarts this timer on a mismatch or error, forming the poll loop.
     */
    fun startNetTimer() {
        stopNetTimer()
        netTimer = object : CountDownTimer(5 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, millisUntilFinished = 4000 gives 0 h 0 min 4 s. With a 5 s timer, hour and minute
                // stay 0.
                val totalSeconds = millisUntilFinished / 1000
                val hour = totalSeconds / 60 / 60
                val minute = totalSeconds / 60 % 60
                val second = totalSeconds % 60
                XLog.d("$tag startNetTimer 倒计时${hour}小时${minute}分${second}秒")

            }

            override fun onFinish() {
                XLog.d("$tag startNetTimer onFinish")
                getNetList()
            }

        }
        netTimer?.start()
        XLog.d("$tag startNetTimer")
    }

    fun stopNetTimer() {
        XLog.d("$tag startNetTimer cancel")
        netTimer?.cancel()
        netTimer = null
    }

    var connectIsFail = SingleLiveEvent<Boolean>()
    @JvmField
    var localSn: String? = MmkvManager.getApBindingSN()
    var localTimestamp: String? = MmkvManager.getApBindTimestamp()

    /**
     * Each call makes one robotInfo request. countNet is not reset in this class, so calls 1
     * through 15 send requests and the sixteenth call stops the timer and posts 1.
     */
    fun getNetList() {
        XLog.d("$tag getNetList into 第 $countNet 次")
        if (countNet >= maxCount) {
            stopNetTimer()
            netInfoValue.postValue(1)
            return
        }
        countNet++
        isShowDialog(false)
        viewModelScope.launch {
            val json = ApiHelper.insetLanguage(null)
            val url = ApiUrl.getNewBaseUrl() + "api/v1/robot/robotInfo"

            // Posts the language JSON as the form field param, with the token as a cookie, and
            // parses the reply into RobotInfo.
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", json)
                .toParser(object : ResponseParser<RobotInfo>() {})
            // Errors are caught, logged and answered with another poll in 5 s. The flow therefore
            // completes normally, and isCloseDialog runs after either path.
            flow { emit(await.await()) }
                .catch {
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e("msg==$msg    code==$code    requestUrl==$url")
                    BuglyLog.e("RobotNetworkingViewModel","msg==$msg    code==$code")
                    startNetTimer()
                    XLog.d("$tag err code==$code  msg==$msg")
                }.collect {
                    val netSn = it.list?.robot_num
                    val netTimestamp = it.list?.timestamp
                    XLog.i("$tag localTimestamp==$localTimestamp   netTimestamp==$netTimestamp   netSn==$netSn   localSn==$localSn")
                    BuglyLog.i("RobotNetworkingViewModel","localTimestamp==$localTimestamp   netTimestamp==$netTimestamp" +
                            "      netSn== $netSn   localSn== $localSn")
                    // Success needs all four values non-empty and both pairs equal, for example
                    // matching timestamps and matching serials. A missing list yields null, which
                    // counts as empty and leads to another poll. This check also guarantees netSn
                    // is non-null for the !! below.
                    if (!TextUtils.isEmpty(netTimestamp) && !TextUtils.isEmpty(localTimestamp)
                        && !TextUtils.isEmpty(netSn) && !TextUtils.isEmpty(localSn)
                        && TextUtils.equals(netTimestamp, localTimestamp)
                        && TextUtils.equals(netSn, localSn)
                    ) {
                        // Drops a pending network check, so a late message 1 cannot set 3 after
                        // success has been reported.
                        handler.removeMessages(1)
                        MmkvManager.setApSN(netSn!!)
                        stopNetTimer()
                        netInfoValue.postValue(0)
                    } else {
                        startNetTimer()
                    }
                }
            isCloseDialog(false)
        }

    }

    /**
     * Both methods compare the current Wi-Fi SSID with a value stored in MMKV after trimming
     * whitespace. ssidEqualAp checks the robot's AP SSID, and ssidEqualName checks the target
     * Wi-Fi name that handler message 1 relies on.
     */
    fun ssidEqualAp(): Boolean {
        val currentSSID = NetworkUtils.getWifiSsid()
        val apSsid = MmkvManager.getApSSID()
        XLog.i("ssidEqualAp wifiSsid=$currentSSID   apSsid=$apSsid")
        return currentSSID.trim() == apSsid.trim()
    }

    fun ssidEqualName(): Boolean{
        val currentSSID = NetworkUtils.getWifiSsid()
        val wifiName = MmkvManager.getWifiName()
        XLog.i("ssidEqualName wifiSsid=$currentSSID   wifiName=$wifiName")
        return currentSSID.trim() == wifiName.trim()
    }
}
