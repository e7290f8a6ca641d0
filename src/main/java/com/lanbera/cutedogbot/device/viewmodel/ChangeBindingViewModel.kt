/*
 * Asks the backend whether a robot serial number is bound and asks it to unbind a robot, reporting
 * results to the UI through two single-shot live events. Each request builds a parameter map,
 * passes it through ApiHelper.insetLanguage, and posts it as a form field with the stored token as
 * a Cookie header. The awaited response is wrapped in a flow so that any thrown error is handled
 * in catch instead of escaping the coroutine. A loading dialog is shown before the request and
 * closed once the flow completes.
 */
package com.lanbera.cutedogbot.device.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.device.bean.IsBindBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ChangeBindingViewModel: BaseViewModel() {

    /**
     * Receives the flag field of the bind-check response; it is not set when that request fails.
     */
    var snIsBand = SingleLiveEvent<Int>()
    /**
     * Set to true when the unbind request returns and to false on any error.
     */
    var unBandingRobot = SingleLiveEvent<Boolean>()


    fun postUnbindRobot(robot_num: String) {
        val unBindRobotMap: HashMap<String, Any?> = HashMap()
        unBindRobotMap["robot_num"] = robot_num
        unBindRobotMap["type"] = 1
        isShowDialog(true)
        viewModelScope.launch {
            val mapInfo = ApiHelper.insetLanguage(unBindRobotMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/robot/unbindRobot"
                flow { emit(RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.getToken())
                    .add("param", mapInfo).toParser(object : ResponseParser<UserInfo>() {})
                    .await()) }
                    .catch {
                        val errMsg = it.getErrorMsg()
                        val errCode = it.getErrorCode()
                        XLog.e("msg==$errMsg" + "    code==" + errCode + "    requestUrl==" + requestUrl)
                        // Unbind failures are reported only through this event, not through
                        // requestFailed.
                        unBandingRobot.postValue(false)
                        XLog.d("postUnbindRobot err code==${errCode}  msg==${errMsg}")
                    }.collect {
                        // The parsed body is ignored; any successful response counts as unbound.
                        unBandingRobot.postValue(true)
                    }
                // Runs after both success and failure, because catch stops the error from
                // propagating.
                isCloseDialog(true)
        }
    }

    fun postSnIsBind(robot_num: String) {
        val snIsBindMap: HashMap<String, Any?> = HashMap()
        snIsBindMap["sn"] = robot_num
        isShowDialog(true)
        viewModelScope.launch {
            val mapInfo = ApiHelper.insetLanguage(snIsBindMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/robot/snIsBind"
                flow { emit(RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.getToken())
                    .add("param", mapInfo).toParser(object : ResponseParser<IsBindBean>() {}).await()) }
                    .catch {
                        val errMsg = it.getErrorMsg()
                        val errCode = it.getErrorCode()
                        XLog.e("msg==$errMsg    code==$errCode    requestUrl==$requestUrl")
                        dismissLoading()
                        // The error message is the only failure signal here, since snIsBand stays
                        // unchanged.
                        requestFailed.value = errMsg
                        XLog.d("postUnbindRobot err code==${errCode}  msg==${errMsg}")
                    }.collect {
                        dismissLoading()
                        snIsBand.value = it.flag
                    }
                isCloseDialog(true)
            }

    }

}
