/*
 * Holds the robot rename, account-robot lookup and pairing requests, plus a socket send of pairing
 * data. Each HTTP method shows a dialog, builds the "param" form field with
 * ApiHelper.insetLanguage, posts it with the token as a Cookie header and parses the reply through
 * ResponseParser. The awaited reply runs inside a flow whose catch logs the failure, so results
 * reach observers through the SingleLiveEvent fields and the dialog is closed afterwards.
 */
package com.lanbera.cutedogbot.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserRobots
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//LoonasViewModel负责机器人的改名、查询、配对
class LoonasViewModel : BaseViewModel() {
    //修改名字
    val reNameLiveEvent = SingleLiveEvent<Any>()

    //请求用户账号 下的机器人
    val userDataRobotEvent = SingleLiveEvent<UserRobots>()

    //机器人配对
    val robotPairEvent = SingleLiveEvent<Map<String, Any>>()

    //修改机器人名字
    fun postUpdRobotName(robot_name: String) {
        val params = mutableMapOf<String, Any>()
        params["robot_name"] = robot_name
        // The dialog is opened before the coroutine starts and closed only at its end, after the
        // flow has finished.
        isShowDialog(true)
        viewModelScope.launch {
            //生成请求参数
            val paramsStr = ApiHelper.insetLanguage(params)
            val baseUrl = ApiUrl.newBaseUrl
            val requestUrl = baseUrl + "api/v1/robotinfo/updRobotname"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", paramsStr)
                .toParser(object : ResponseParser<Any>() {})
            // Awaiting inside flow lets any request or parse exception reach catch instead of
            // ending the coroutine, so isCloseDialog still runs; collect is reached only on
            // success.
            flow { emit(await.await()) }
                .catch { e ->
                    val error = e.getErrorMsg()
                    XLog.e("msg==" + error + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
                    // On failure a rename only shows a toast: reNameLiveEvent is not set, so
                    // observers get no failure signal.
                    ToastUtils.showFailed(error)
                }
                .collect {
                    // The locally kept name changes only after the server accepted the rename,
                    // with the same value that was sent.
                    AppDataManager.getIntance().loonaName = robot_name
                    reNameLiveEvent.value = true
                }
            isCloseDialog(true)
        }
    }

    //请求用户账号 下的机器人
    fun postUserRobot() {
        isShowDialog(true)
        viewModelScope.launch {
            //生成请求参数
            val paramsStr = ApiHelper.insetLanguage(null)
            val baseUrl = ApiUrl.newBaseUrl
            val requestUrl = baseUrl + "api/v1/robotinfo/userrobot"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", paramsStr)
                .toParser(object : ResponseParser<UserRobots>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    XLog.e("msg==" + e.getErrorMsg() + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
                    // On failure null is posted, so observers must treat a null UserRobots as a
                    // failed lookup rather than an empty list.
                    userDataRobotEvent.value = null
                }
                .collect {
                    userDataRobotEvent.value = it
                }
            isCloseDialog(true)
        }
    }

    //机器人配对
    fun postRobotPair(mutableMap: Map<String, Any?>) {
        isShowDialog(true)
        viewModelScope.launch {
            //生成请求参数
            val paramsStr = ApiHelper.insetLanguage(mutableMap)
            val baseUrl = ApiUrl.newBaseUrl
            val requestUrl = baseUrl + "api/v1/robotinfo/robotpair"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", paramsStr)
                .toParser(object : ResponseParser<Map<String, Any>>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    XLog.e("msg==" + e.getErrorMsg() + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
                    // Null marks a failed pairing request, in the same way as for
                    // userDataRobotEvent.
                    robotPairEvent.value = null
                }
                .collect {
                    robotPairEvent.value = it
                }
            isCloseDialog(true)
        }
    }

    //发送Loona配对数据
    fun sendLoonaPeiDui(mutableMap: Map<String, Any?>) {
        // Pairing data goes out over the socket as a JSON string, with no dialog, result event or
        // error handling in this method.
        CommDataFactory.sendLoonaPeiDui(JsonTricks.getSimpleString(mutableMap))
    }
}
