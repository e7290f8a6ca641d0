/*
 * Fetches robot information from the server in a coroutine and publishes the result to observers.
 * postRobotInfo shows loading, sends a form POST carrying the session cookie and language params,
 * then parses the response. Failures go to requestFailed, while success posts the response's list
 * field to robotInfoBean. Loading is dismissed on either path.
 */
package com.lanbera.cutedogbot.setting.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lanbera.cutedogbot.setting.account.bean.RobotInfoX
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RoBotInfoViewModel : BaseViewModel() {
    var robotInfoBean = SingleLiveEvent<RobotInfoX>()
    fun postRobotInfo() {
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            val params = ApiHelper.insetLanguage(null)
            val url = ApiUrl.newBaseUrl + "api/v1/robot/robotInfo"
            val request = RxHttp
                .postForm(url)
                .addHeader("Cookie", HttpManager.token)
                .add("param", params)
            // toParser only prepares the call; the request runs at await() inside the flow, so
            // network and parse errors reach catch.
            val await = request.toParser(object : ResponseParser<RobotInfo>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    val msg = e.getErrorMsg()
                    val code = e.getErrorCode()
                    XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + url)
                    // Loading is dismissed here as well, because catch ends the flow and collect
                    // never runs.
                    dismissLoading()
                    requestFailed.postValue(msg)
                    XLog.i("postRobotInfo err code==$code  msg==$msg")
                }
                .collect {
                    dismissLoading()
                    robotInfoBean.postValue(it.list)
                    XLog.i("postRobotInfo success")
                }
            // This still runs after a failure, because catch swallows the exception.
            isCloseDialog(false)
        }
    }
}
