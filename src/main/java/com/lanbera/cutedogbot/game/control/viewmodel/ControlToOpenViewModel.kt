/*
 * Runs the checks that come before entering remote control of the robot and reports each outcome
 * through single-shot live events. A caller starts with disposableData(), which sends a LAN query
 * and waits up to 5 s. A LAN reply either opens the remote screen directly (startRemoteActivity 2)
 * or, as the 5 s fallback also does, starts the server chain wakeiot → robotInfo → cutests. Each
 * step of that chain goes on only when it succeeds; otherwise it writes a code to checkStateEvent,
 * and the last step publishes controlRemoteBean. postVideoVerifyWakeres separately polls wakeres
 * and shares loopCount and isTimeOut with the main-thread handler, whose 30 s timeout ends the
 * polling.
 */
package com.lanbera.cutedogbot.game.control.viewmodel

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.game.control.bean.ControlRemoteBean
import com.lanbera.cutedogbot.game.control.bean.WakeLoonaBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.CustomCrashUtil
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ControlToOpenViewModel : BaseViewModel(){

    val TAG = "ControlToOpenViewModel"

    /**
     * Filled only by postVideoVerify, after the "-ats" suffix has been added to the iot account
     * id.
     */
    var controlRemoteBean = SingleLiveEvent<ControlRemoteBean>()

    /**
     *  检测结果
     *  1: 请求失败
     *  2: 检测机器人是否可被唤醒失败，或者检测超时
     *  3: loona处于充电状态无法进入远程操控
     *  4: loona可以更新最新版本
     *  7: loona拿起或者倒地无法进入远程操控
     *  12:loona高温状态无法进入远程操控
     */
    var checkStateEvent = SingleLiveEvent<Int>()

    /**
     * 启动进入远程操控页面
     */
    var startRemoteActivity = SingleLiveEvent<Int>()

    /** 局域网 监听 用来告诉iot可以远程操控**/
    var disposableData: Disposable? = null

    /**
     * Makes the LAN reply and the 5 s fallback exclusive: whichever runs first sets it, and the
     * other is then skipped. For example, a reply at 3 s sets it and removes message 2, while a
     * reply at 6 s finds it already set and is ignored.
     */
    var stopTcpJonitRemote = false

    /**
     * 是否检测唤醒loona超时
     */
    var isTimeOut = false

    /** 检测是否有移动罗纳是否下载最新的APP  -1:获取版本失败 0:已经下载最新APP 1:可以下载最新APP **/
    var lonaIsUpdate = 0

    /**
     * 查询是否可以唤醒loona的次数
     */
    var loopCount = 0

    /**
     * Message codes: 1 is the 30 s polling timeout, 2 is the 5 s LAN fallback and 3 is the next
     * wakeres poll. Because it runs on the main looper, the events can be set with .value here.
     */
    @SuppressLint("HandlerLeak")
    val handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                1 ->{
                    isTimeOut = true
                    // 重置: a retry starts a new round, and no poll of this one is left queued
                    loopCount = 0
                    removeMessages(3)
                    checkStateEvent.value = 2
                }

                2 ->{
                    stopTcpJonitRemote = true
                    getCheckState()
                }
                3 ->{
                    postVideoVerifyWakeres()
                }
            }
        }
    }

    /**检测loona是否可以唤醒**/
    fun getCheckState(){
       // Only the first step of the chain; the robotInfo and cutests requests start from its
       // success branch.
       postVideoVerifyWakeIot()
    }


    /**
     * 远程监视iot http
     */
    private fun postVideoVerify() {
        val body = HashMap<String, Any>()
        body["version"] = 2
        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(body)
            val url = ApiUrl.newBaseUrl + "api/v1/videoverify/cutests"
            // The request is only built here; nothing is sent until await() runs inside the flow.
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<ControlRemoteBean>() {})
            // Wrapping await() in a flow lets catch absorb any request failure, so the coroutine
            // still reaches isCloseDialog on both paths.
            flow { emit(await.await()) }
                .catch {
                    val errorMsg = it.getErrorMsg()
                    val errorCode = it.getErrorCode()
                    XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$url")
                    // postValue delivers the failure code asynchronously, unlike the .value calls
                    // in the other catch blocks.
                    checkStateEvent.postValue(1)
                    XLog.i("${TAG}postVideoVerify error code==$errorCode  msg==$errorMsg")
                    CustomCrashUtil.upLoadCrash("postVideoVerify 请求失败    msg==$errorMsg     code==$errorCode")
                }
                .collect {
                    XLog.i("${TAG}postVideoVerify success")
                    // Runs only when iot is non-null, and the suffixed id is what observers of
                    // controlRemoteBean receive.
                    it.iot?.accountid = "${it.iot?.accountid}-ats"
                    controlRemoteBean.postValue(it)
                }
            isCloseDialog(false)
        }
    }


    /**
     * 检测机器人是否睡眠中并且唤醒
     */
    private fun postVideoVerifyWakeIot() {
        // The success branches here do not call dismissLoading; only the failure paths in this
        // method and postRobotInfo do.
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            val url = ApiUrl.newBaseUrl + "api/v1/videoverify/wakeiot"
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<WakeLoonaBean>() {})
            flow { emit(await.await()) }
                .catch {
                    val errorMsg = it.getErrorMsg()
                    val errorCode = it.getErrorCode()
                    XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$url")
                    dismissLoading()
                    checkStateEvent.value = 1
                    XLog.e("唤醒失败  code=$errorCode  msg=$errorMsg")
                    CustomCrashUtil.upLoadCrash("唤醒 postVideoVerifyWakeIot 请求失败    msg==$errorMsg     code==$errorCode")
                }
                .collect {
                    // Status 1 means the robot cannot be woken (code 2); any other status moves on
                    // to the version check.
                    if(it.status == 1){
                        checkStateEvent.value = 2
                        CustomCrashUtil.upLoadCrash("postVideoVerifyWakeIot不能唤醒")
                    }else{
                        postRobotInfo()
                    }
                }
            isCloseDialog(false)
        }
    }




    /**
     *  触发远程操控检测
     */
    fun disposableData(){
        if(disposableData == null){
            disposableData = MonitorDeviceUtils.monitorDeviceData().subscribe({
                // Frames with any other command are ignored by this subscriber.
                if(it.command == 100900){
                    val udpData = ByteUtils.bytes2Ints(it.body)
                    // The size check guards the reads of indexes 0 and 1; a shorter or null result
                    // is dropped.
                    if(udpData != null && udpData.size >= 2){
                        //udpData[0] == 1 代表局域网操作   udpData[1] = 0 代表开启局域网内控
                        XLog.d("disposableData 局域网操作: ${udpData[0]}数据2 == ${udpData[1]}    stopTcpJonitRemote==$stopTcpJonitRemote")
                        // A first value other than 1 is not handled and leaves the 5 s fallback
                        // pending.
                        if(udpData[0] == 1 && !stopTcpJonitRemote){
                            stopTcpJonitRemote = true
                            handler.removeMessages(2)
                            if(udpData[1] == 0){
                                // 开启局域网内控
                                CommDataFactory.sendControlCommand(6, 0)
                                // This path skips the whole server chain.
                                startRemoteActivity.value = 2
                            }else{
                                getCheckState()
                            }
                        }
                    }
                }
            },{
                XLog.e("ControlToOpenViewModel   throwable==${it.message}")
                it.printStackTrace()
            })
            // The subscription is created once; later calls only repeat the reset and the query
            // below.
            addDisposable(disposableData!!)
        }
        // Clearing the flag and replacing any pending message 2 on every call restarts the 5 s
        // window, so each call gets a fresh LAN reply or fallback.
        stopTcpJonitRemote = false
        CommDataFactory.sendControlCommand(1) //开启UDP查询局域网内控
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(2,5000)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes any queued timeout, fallback or poll so that no handler message runs after the
        // ViewModel is cleared.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 查询loona是否是最新版本
     */
    private fun postRobotInfo() {
        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            val url = ApiUrl.newBaseUrl + "api/v1/robot/robotInfo"
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<RobotInfo>() {})
            flow { emit(await.await()) }
                .catch {
                    val errorMsg = it.getErrorMsg()
                    val errorCode = it.getErrorCode()
                    XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$url")
                    dismissLoading()
                    lonaIsUpdate = -1
                    checkStateEvent.value = 1
                    XLog.d("err code==$errorCode  msg==$errorMsg")
                    CustomCrashUtil.upLoadCrash("远程 postRobotInfo 请求失败    msg==$errorMsg     code==$errorCode")
                }
                .collect {
                    // If is_update is 1, code 4 is set and lonaIsUpdate becomes 1. If it is 0,
                    // cutests is requested and lonaIsUpdate becomes 0. If it is missing, cutests
                    // is requested and lonaIsUpdate keeps its old value.
                    val updata = it.list?.is_update
                    if(updata == null || updata != 1){
                        postVideoVerify()
                    }else{
                        checkStateEvent.value = 4
                    }
                    if(updata != null){
                        lonaIsUpdate = updata
                    }
                }
            isCloseDialog(false)
        }
    }


    /**
     * 轮询检测loona是否可以进入远程操控
     */
    fun postVideoVerifyWakeres() {
        isShowDialog(false)
        viewModelScope.launch {
            // Every attempt counts toward the cap, including retries after a request error.
            loopCount += 1
            // Only the first poll of a round clears isTimeOut and arms the 30 s timeout; later
            // polls share that same deadline.
            if(loopCount == 1){
                isTimeOut = false
                handler.sendEmptyMessageDelayed(1,30000)
            }
            XLog.i("postVideoVerifyWakeres   loopCount==$loopCount    isTimeOut==$isTimeOut")
            // The 11th call ends the round with code 2, which allows at most 10 requests. With 2 s
            // gaps, 10 polls need at least 18 s plus request time, so slow requests can hit the 30
            // s timeout first.
            if(loopCount > 10){
                // 重置
                handler.removeMessages(1)
                loopCount = 0
                checkStateEvent.value = 2
            } else {
                val param = ApiHelper.insetLanguage(null)
                val url = ApiUrl.newBaseUrl + "api/v1/videoverify/wakeres"
                val await = RxHttp.postForm(url)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", param)
                    .toParser(object : ResponseParser<WakeLoonaBean>() {})
                flow { emit(await.await()) }
                    .catch {
                        val errorMsg = it.getErrorMsg()
                        val errorCode = it.getErrorCode()
                        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$url")
                        // This retry is a coroutine rather than message 3, so removeMessages(3) in
                        // the timeout cannot cancel it. The second isTimeOut check after the 2 s
                        // delay is what stops it if the timeout fired while it waited.
                        if(!isTimeOut){
                            viewModelScope.launch{
                                delay(2000)
                                if(!isTimeOut){
                                    postVideoVerifyWakeres()
                                }
                            }
                        }
                        XLog.e("检测Loona是否可以进入远程视频失败  code=$errorCode  msg=$errorMsg")
                        CustomCrashUtil.upLoadCrash("postVideoVerifyWakeres接口请求失败  code=$errorCode  msg=$errorMsg")
                    }
                    .collect {
                        // A reply that arrives after the timeout is dropped, so it cannot override
                        // code 2.
                        if(!isTimeOut){
                            when(it.status){
                                // Resetting loopCount here lets the next call start a new round
                                // with its own timeout.
                                0 ->{
                                    // 重置
                                    loopCount = 0
                                    handler.removeMessages(1)
                                    // loona 可以唤醒的话，进入远程操控
                                    startRemoteActivity.value = 1
                                }
                                2 ->{
                                    // loona 拿起或者倒地不能进入远程操控
                                    CustomCrashUtil.upLoadCrash("postVideoVerifyWakeres接口请求 loona拿起或者倒地不能进入远程操控")
                                    // 重置
                                    loopCount = 0
                                    handler.removeMessages(1)
                                    checkStateEvent.value = 7
                                }
                                3 ->{
                                    // loona 充电不能进入远程操控
                                    CustomCrashUtil.upLoadCrash("postVideoVerifyWakeres接口请求 loona充电不能进入远程操控")
                                    // 重置
                                    loopCount = 0
                                    handler.removeMessages(1)
                                    checkStateEvent.value = 3
                                }
                                4 ->{
                                    // loona 高温不能进入远程操控
                                    CustomCrashUtil.upLoadCrash("postVideoVerifyWakeres接口请求 loona高温不能进入远程操控")
                                    // 重置
                                    loopCount = 0
                                    handler.removeMessages(1)
                                    checkStateEvent.value = 12
                                }
                                else ->{
                                    CustomCrashUtil.upLoadCrash("postVideoVerifyWakeres接口请求 没有收到回复,继续轮询")
                                    // 继续查询
                                    handler.sendEmptyMessageDelayed(3,2000)
                                }
                            }
                        }
                    }
            }
            // Runs after the request has finished, whatever its outcome, because await() suspends
            // inside this coroutine.
            isCloseDialog(false)
        }
    }

}
