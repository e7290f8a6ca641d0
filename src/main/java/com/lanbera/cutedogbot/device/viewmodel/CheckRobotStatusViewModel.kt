/*
 * Asks the server for the robot's info and, when the phone's Wi-Fi name matches the robot's last
 * recorded one, reports a "bind.samewifi" data point. The request runs in viewModelScope between
 * the base class's dialog show and close calls. Failures are only logged.
 */
package com.lanbera.cutedogbot.device.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

class CheckRobotStatusViewModel : BaseViewModel() {
    fun postRobotInfo() {
        isShowDialog(false)
        viewModelScope.launch {
            var url = ApiUrl.newBaseUrl + "api/v1/robot/robotInfo"
            // The form post sends the stored token as a Cookie header and the language param, and
            // parses the reply into RobotInfo.
            val await: Await<RobotInfo> = RxHttp.postForm(url).apply {
                addHeader("Cookie", HttpManager.token)
                add("param",ApiHelper.insetLanguage(null))
            }.toParser(object : ResponseParser<RobotInfo>() {})
            // Emitting await() inside a flow lets the catch below log a failed request instead of
            // letting it escape the coroutine.
            flow { emit(await.await()) }
                .catch {
                    val msg = it.errorMsg
                    val code = it.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==${url}")
                    XLog.i("postRobotInfo err code==$code  msg==$msg")
                }
                .collect {
                    // An empty SSID skips the report, and a null list gives a null last_ssid that
                    // never equals a non-empty name.
                    val currentSsid: String = NetworkUtils.getWifiSsid()
                    // Report when the phone is on the same Wi-Fi the robot last used
                    if (!TextUtils.isEmpty(currentSsid) && TextUtils.equals(it.list?.last_ssid,currentSsid)){
                        AppDataManager.intance.appViewModel.postDataPointApp(mutableMapOf<String, Any>("event_id" to "bind.samewifi"))
                    }
                }
            // Because catch swallows the error, this close runs after both success and failure.
            isCloseDialog(false)
        }
    }
}
